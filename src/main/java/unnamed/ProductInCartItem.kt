/*
 * Renders one cart line as a Compose row: an optional coloured side bar and banner picked from the
 * product's first incident id, a thumbnail, the name with either a replacement note or the
 * quantity text, and the prices on the right. ProductInCartItem works out the colour, icon and
 * title once at the top, and the rest of the layout reads those three values to decide what to
 * draw. promotionTitleColor gives the colour of the total price, taken from the product's first
 * promotion or from whether the item is included. A full-width divider is emitted after the row as
 * its sibling, so the caller's layout places both.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.Promotion

/**
 * The caller passes quantity and priceMax already formatted, and an empty priceMax hides the
 * struck-through price. The modifier applies only to the outer Row, not to the trailing divider.
 */
@Composable
fun ProductInCartItem(
    productInCart: ProductInCart,
    quantity: String,
    priceMax: String,
    modifier: Modifier = Modifier
) {
    // Only the first id counts, so a product with several incidents shows just that one. An empty
    // list gives null, which falls through to the else branch.
    val incidentId = productInCart.incidents.incidentIds.firstOrNull()
    // Each branch yields colour, painter and title together, and destructuring keeps the three in
    // step. In the fallback, Color.Unspecified is the value tested below to decide whether the
    // side bar is drawn.
    val (color, incidentIcon, incidentTitle) = when (incidentId) {
        0 -> Triple(
            AppTheme.colors.incident0,
            painterResource(id = R.drawable.ic_prduct_incident_0),
            stringResource(id = R.string.cart_item_incident_0)
        )
        1 -> Triple(
            AppTheme.colors.incident1,
            painterResource(id = R.drawable.ic_prduct_incident_1),
            stringResource(id = R.string.cart_item_incident_1)
        )
        5 -> Triple(
            AppTheme.colors.incident5,
            painterResource(id = R.drawable.ic_prduct_incident_5),
            stringResource(id = R.string.cart_item_incident_5)
        )
        4 -> Triple(
            AppTheme.colors.incident4,
            painterResource(id = R.drawable.ic_prduct_incident_4),
            stringResource(id = R.string.cart_item_incident_4)
        )
        3 -> Triple(
            AppTheme.colors.incident3,
            painterResource(id = R.drawable.ic_prduct_incident_3),
            stringResource(id = R.string.cart_item_incident_3)
        )
        2 -> Triple(
            AppTheme.colors.incident2,
            painterResource(id = R.drawable.ic_prduct_incident_2),
            stringResource(id = R.string.cart_item_incident_2)
        )
        else -> {
            // No incident or an unknown one: no marker, icon or title
            onUnknownIncident()
            // A null painter and an empty title together hide the banner. For example, an id of 7
            // or null gives no side bar and no banner.
            Triple(Color.Unspecified, null, "")
        }
    }

    // The IntrinsicSize.Min height gives the row a bounded height from its content. This lets the
    // side Divider's fillMaxHeight stretch to match the row instead of measuring against an open
    // height.
    Row(
        modifier = modifier.height(intrinsicSize = IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An unknown incident leaves the colour Unspecified, so no side bar is drawn for it.
        if (color != Color.Unspecified) {
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(AppTheme.dimens.spacingSmall),
                color = color
            )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // Shown only for a known incident, since those branches set both a painter and a
            // non-empty title.
            if (incidentIcon != null && incidentTitle.isNotNullOrEmpty()) {
                Row(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.spacingMedium,
                        top = AppTheme.dimens.spacingMedium,
                        end = AppTheme.dimens.spacingMedium
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The tint uses the incident colour, so the icon, title and side bar all
                    // match.
                    Icon(
                        painter = incidentIcon,
                        contentDescription = "",
                        modifier = Modifier.size(AppTheme.dimens.iconSize),
                        tint = color
                    )
                    Text(
                        text = incidentTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = AppTheme.dimens.spacingSmall,
                                end = AppTheme.dimens.spacingSmall
                            ),
                        style = AppTheme.typography.body2.copy(color = color),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                val picture = productInCart.product.smallPicture
                val placeholder = painterResource(R.drawable.no_image)
                // While the image state is Loading, its painter is swapped for the no_image
                // placeholder. Any other state is passed on as it is.
                val imagePainter = rememberImagePainter(
                    data = picture,
                    transform = {
                        if (it is AsyncImage.ImageState.Loading) it.copy(painter = placeholder) else it
                    }
                )

                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppTheme.dimens.thumbnailSize)
                        .padding(AppTheme.dimens.spacingMedium)
                )
                // weight(1f) gives this column all the width left after the thumbnail and the
                // price column. A long name then wraps or is cut with an ellipsis instead of
                // pushing the prices out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = AppTheme.dimens.spacingMedium,
                            top = AppTheme.dimens.verticalPadding,
                            end = AppTheme.dimens.spacingMedium,
                            bottom = AppTheme.dimens.verticalPadding
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = productInCart.product.name,
                        style = AppTheme.typography.body1.copy(color = AppTheme.colors.textPrimary),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )


                    // A replaced or not-included item shows its replacement text in the accent
                    // colour instead of the quantity.
                    if (productInCart.isReplaced().or(productInCart.isNotIncluded())) {
                        Text(
                            text = productInCart.replacement,
                            style = AppTheme.typography.body2.copy(color = AppTheme.colors.accent),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis
                        )
                    } else {
                        Text(
                            text = quantity,
                            style = AppTheme.typography.body2.copy(color = AppTheme.colors.disabled),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(AppTheme.dimens.itemPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // The colour comes from promotionTitleColor, so a qualifying promotion tints
                    // the total.
                    Text(
                        text = productInCart.totalPrice.formatted(),
                        style = AppTheme.typography.body1.copy(color = promotionTitleColor(productInCart))
                    )
                    // The struck-through comparison price appears only when the caller supplied
                    // one.
                    if (priceMax.isNotNullOrEmpty()) {
                        Text(
                            text = priceMax,
                            style = AppTheme.typography.body1.copy(
                                color = AppTheme.colors.disabled, textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                }

            }
        }
    }
    // This divider sits outside the Row, so it becomes a sibling in whatever layout the caller
    // puts this item into.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.dividerHeight),
        color = AppTheme.colors.divider
    )

}

// Price colour: the first promotion's title colour for a valid discount or price drop, otherwise a theme colour
@Composable
fun promotionTitleColor(productInCart: ProductInCart): Color {
    // An empty promotion list falls back to a default Promotion, whose fields then go through the
    // same test.
    val firstValidPromo = productInCart.product.promotions.firstOrNull() ?: Promotion()
    // The promotion must be valid and also be either a percentage discount or a price drop. For
    // example, a valid price drop uses the promotion's colour, while an invalid percentage
    // discount falls to the else branch.
    return if (firstValidPromo.isValid.and(firstValidPromo.type.isPercentageDiscount().or(firstValidPromo.type.isPriceDrop()))) {
        Color(firstValidPromo.highlightedInfo.titleColor)
    } else {
        // A not-included item gets the disabled colour, which greys its price to match its state.
        if (productInCart.isNotIncluded()) AppTheme.colors.disabled else AppTheme.colors.onSurface
    }
}

/** The row of a product without a known incident shows no incident banner: nothing to do. */
private fun onUnknownIncident() = doNothing()
