package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syvolix.client.domain.model.Cart

/**
 * The details of a past order's [cart]: its code, delivery address and time, payment, note and
 * total, under a bar whose back arrow calls [onBack]. Empty values show as empty lines.
 */
@Composable
fun HistoryDetailInfoScreen(onBack: () -> Unit, cart: Cart) = ThemedContent {
    Scaffold(
        topBar = {
            TopBar(
                titleText = stringResource(R.string.history_detail_title, cart.company.name),
                titleColor = AppTheme.colors.onBackground,
                onNavigationClick = onBack,
                navigationIcon = painterResource(R.drawable.ic_back),
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(AppTheme.dimens.horizontalPadding)) {
            InfoLine(stringResource(R.string.order_info_code), cart.code)
            InfoLine(stringResource(R.string.order_info_address), cart.deliveryAddress.fullAddress)
            InfoLine(stringResource(R.string.order_info_timeslot), cart.selectedTimeslot.text)
            InfoLine(stringResource(R.string.payment_method), "${cart.paymentMethod} ${cart.paymentLastFour}".trim())
            InfoLine(stringResource(R.string.order_info_note), cart.note)
            InfoLine(stringResource(R.string.total), cart.billTotal.formatted())
        }
    }
}

/** A [label] in bold above its [value]. */
@Composable
private fun InfoLine(label: String, value: String) {
    Text(text = label, style = AppTheme.typography.body1, fontWeight = FontWeight.Bold)
    Text(text = value, style = AppTheme.typography.body2, modifier = Modifier.padding(bottom = AppTheme.dimens.verticalPadding))
}
