/*
 * Renders the order history screen in Compose. HistoryContent chooses between an empty-state
 * illustration and the list, depending on whether carts exist and loading has finished, and shows
 * any error message in the scaffold's snackbar. Carts pass through groupByDate before reaching
 * HistoryList, which draws one sticky date header per group followed by one row per cart. Taps on
 * a row go to the HistoryNavigator, and reaching the end of the list calls the view model's
 * loadNextPage while no load is running.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syvolix.client.domain.model.Cart

/**
 * Wraps the shared TopBar with the history title and colors, and forwards isLoading as its loading
 * indicator, so the indicator follows the same flag that gates paging.
 */
@Composable
fun HistoryTopBar(
    onNavigationClick: () -> Unit,
    isLoading: Boolean,
) {
    TopBar(
        titleText = stringResource(R.string.str_history_title),
        titleColor = AppTheme.materialColors.primary,
        backgroundColor = AppTheme.colors.textPrimary,
        navigationIcon = painterResource(id = R.drawable.ic_upload),
        contentColor = AppTheme.materialColors.primary,
        onNavigationClick = { onNavigationClick() },
        loadingIndicator = isLoading,
    )
}

/**
 * Shown by HistoryContent only when there are no carts and nothing is loading.
 */
@Composable
fun EmptyHistory() {
    ImageTextColumn(
        imageRes = R.drawable.illu_empty_history,
        titleRes = R.string.str_no_history_and_favorites_title,
        subtitleRes = R.string.str_no_history_and_favorites_description,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryList(
    modifier: Modifier,
    carts: Map<String, List<Cart>>,
    isLoading: Boolean,
    navigator: HistoryNavigator,
    onLoadMore: () -> Unit,
) {
    // The state is remembered so the scroll position survives recomposition, and it is read again
    // below to detect the end of the list.
    val listState = rememberLazyListState()
    LazyColumn(modifier = modifier, state = listState) {
        // The map key is ignored. The header text is recomputed from the group's first cart, which
        // groupByDate guarantees exists and whose formatted date equals the key.
        carts.entries.forEach { (_, cartsOnDate) ->
            stickyHeader {
                DateHeader(
                    dateText = cartsOnDate.first().lastValidDatetime.formatDate(),
                )
            }

            // Items are addressed by index without a key, so their identity is positional within
            // each date group.
            items(cartsOnDate.size) { index ->
                val cart = cartsOnDate[index]
                HistoryItem(cart = cart, navigator = navigator)
            }
        }
    }

    // Request the next page once the end of the list has been reached.
    val shouldLoadMore = listState.rememberEndOfListState()
    // This check runs on every recomposition, and the isLoading test keeps a recomposition from
    // requesting another page while one is already loading.
    if (shouldLoadMore.isEndReached() && isLoading.not()) {
        onLoadMore()
    }
}

@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    cart: Cart,
    navigator: HistoryNavigator,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.paddingMedium)
            .clickable { navigator.showHistoryCart(cart) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(cart = cart, sizeId = R.dimen.top_shopping_cart)

        Column(
            modifier = Modifier.padding(start = AppTheme.dimens.paddingMedium)
        ) {
            // Any one of the delivered, charged or finished flags counts as completed. This flag
            // chooses the headline time and also gates the rating link.
            val isCompleted = cart.isDelivered || cart.isCharged || cart.isFinished

            Text(
                text = when {
                    isCompleted -> {
                        // The format string receives two arguments, the formatted date followed by
                        // the time.
                        String.format(
                            stringResource(id = R.string.str_date_delivery_time),
                            DateFormatHelper.formatDateTime(
                                LocalContext.current,
                                cart.deliveredDatetime
                            ),
                            cart.deliveredDatetime.formatTime(),
                        )
                    }

                    // Canceled carts that are not completed show finishDatetime instead of a
                    // delivery time.
                    cart.isCanceled -> {
                        String.format(
                            stringResource(id = R.string.str_date_delivery_time),
                            DateFormatHelper.formatDateTime(
                                LocalContext.current,
                                cart.finishDatetime
                            ),
                            cart.finishDatetime.formatTime(),
                        )
                    }

                    else -> TimeslotFormatter.formatTimeslotFullDate(
                        LocalContext.current,
                        cart.selectedTimeslot
                    )
                },
                style = AppTheme.typography.body1.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                )
            )

            Text(
                text = cart.deliveryAddress.street,
                modifier = Modifier.padding(
                    top = AppTheme.dimens.paddingSmall,
                    bottom = AppTheme.dimens.paddingSmall,
                ),
                style = AppTheme.typography.body1.copy(color = AppTheme.colors.textSecondary)
            )

            Text(
                text = cart.billTotal.format(),
                style = AppTheme.typography.body1.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                )
            )

            // For example, a cart that is delivered, not canceled and not yet rated shows the
            // link, while the same cart once rated does not.
            if (cart.isRated.not() && cart.isCanceled.not() && isCompleted) {
                // This clickable sits inside the row's clickable, and Compose gives the tap to the
                // innermost handler. Tapping this text therefore opens rating rather than the
                // cart.
                Text(
                    text = stringResource(id = R.string.str_rate_order).uppercase(),
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.paddingXSmall)
                        .clickable { navigator.showCartRating(cart, 0) },
                    style = AppTheme.typography.body2.copy(
                        color = AppTheme.colors.accent,
                        fontWeight = FontWeight.Bold,
                    )
                )
            }
        }

        // The weighted spacer takes the leftover width and pushes the chevron to the far end.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
        )
    }

    // The indent adds the same top_shopping_cart dimension passed to HorizontalDivider, so the
    // line starts past that leading element.
    Divider(
        color = AppTheme.colors.divider,
        thickness = AppTheme.dimens.dividerThickness,
        startIndent = AppTheme.dimens.dividerIndent + dimensionResource(id = R.dimen.top_shopping_cart),
    )
}

/**
 * Used as a sticky header. The solid background hides rows that scroll beneath it.
 */
@Composable
fun DateHeader(modifier: Modifier = Modifier, dateText: String) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVariant)
            .padding(AppTheme.dimens.paddingXSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = dateText.uppercase(),
            style = AppTheme.typography.caption.copy(
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

@Composable
fun HistoryContent(
    uiState: HistoryUiState,
    padding: PaddingValues,
    navigator: HistoryNavigator,
    viewModel: HistoryViewModel,
    scaffoldState: ScaffoldState,
) {
    Column {
        // While the first page is loading with no carts, the list branch is still taken. It
        // renders nothing until data arrives, so the empty illustration does not flash.
        if (uiState.carts.isEmpty().and(uiState.isLoading.not())) {
            EmptyHistory()
        } else {
            HistoryList(
                modifier = Modifier.padding(padding),
                carts = uiState.carts.groupByDate(),
                isLoading = uiState.isLoading,
                navigator = navigator,
                onLoadMore = viewModel::loadNextPage
            )
        }
    }
    val snackbarMessage = uiState.errorMessage
    // An empty message means no snackbar is shown.
    if (snackbarMessage.isNotEmpty()) {
        // The effect is keyed on the snackbar host state and the message, so it starts when this
        // branch enters composition or the message changes, not on each recomposition.
        LaunchedEffect(scaffoldState.snackbarHostState, snackbarMessage) {
            scaffoldState.snackbarHostState.showSnackbar(snackbarMessage)
        }
    }
}

/**
 * Sorting before grouping fixes the order: groupBy keeps first-seen key order, so groups run
 * newest first and each group stays newest first. Carts share a group when the date part of
 * lastValidDatetime matches.
 */
fun List<Cart>.groupByDate(): Map<String, List<Cart>> {
    // For example, carts at 10:00 and 08:00 on one day and at 20:00 on the day before yield two
    // groups: that day's [10:00, 08:00] first, then the previous day's [20:00].
    return this
        .sortedByDescending { it.lastValidDatetime.millis }
        .groupBy {
            it.lastValidDatetime.formatDate()
        }
}
