/*
 * Shows one incident on a Compose screen, taking the incident from the launching intent. The top
 * bar shows the incident code as its title, closes the activity on click and offers one action
 * that routes to AuthMode.INCIDENTS. The body shows the incident's details and then its products.
 * Each product row gets its text from the two private helpers, which turn a ProductInCart into a
 * quantity line and a previous-price text.
 */
package com.syvolix.client.presentation.ui.history.incidents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syvolix.client.R
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.ActionCard
import unnamed.ActionItem
import unnamed.AppTheme
import unnamed.AuthMode
import unnamed.IconMessage
import unnamed.IncidentArgs
import unnamed.IncidentDetails
import unnamed.ProductInCartItem
import unnamed.QuantityFormatter
import unnamed.ThemedContent
import unnamed.asContext

class IncidentDetailActivity : BaseActivity() {

    /**
     * Parsed lazily on first access inside the composition, so the intent is read once and the
     * same args serve every recomposition.
     */
    private val incidentArgs by lazy { IncidentArgs.fromIntent(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemedContent {
                Scaffold(
                    topBar = {
                        val actions = listOf(
                            ActionItem(
                                nameRes = stringResource(R.string.view_map),
                                icon = painterResource(R.drawable.icon_copy),
                                itemColor = AppTheme.colors.primary,
                                doAction = { router.navigateTo(AuthMode.INCIDENTS) }
                            )
                        )
                        ActionCard(
                            title = incidentArgs.incident.code,
                            onClick = { finish() },
                            actionItems = actions
                        )
                    }
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both help callbacks go to the same AuthMode.INCIDENTS route as the
                        // top-bar action, whatever state the incident is in.
                        IncidentDetails(
                            incident = incidentArgs.incident,
                            onResolvedIncidentHelpClick = { router.navigateTo(AuthMode.INCIDENTS) },
                            onRejectedIncidentHelpClick = { router.navigateTo(AuthMode.INCIDENTS) }
                        )
                        // This only adds the message. The LazyColumn below is still composed and
                        // simply has no rows.
                        if (incidentArgs.incident.products.isEmpty()) {
                            IconMessage(
                                icon = R.drawable.no_result_icon,
                                color = AppTheme.extendedColors.textSecondary,
                                message = stringResource(R.string.no_incident_product_found)
                            )
                        }
                        LazyColumn {
                            val products = incidentArgs.incident.products
                            // Rows are addressed by index into the list captured above, so the row
                            // count always equals products.size.
                            items(products.size) { index ->
                                val productInCart = products[index]
                                ProductInCartItem(
                                    productInCart = productInCart,
                                    quantity = getPriceDescription(productInCart),
                                    priceMax = getOldPriceText(productInCart)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The higher max price, or the previous total for a valid non-cashback promotion; empty otherwise.
    private fun getOldPriceText(productInCart: ProductInCart): String {
        // Only the first promotion counts. When there is none, a default Promotion() takes its
        // place, so the checks below need no null handling.
        val promo = productInCart.product.promotions.firstOrNull() ?: Promotion()
        return when {
            // This branch is checked first, so a higher max price wins over any promotion. For
            // example, a max of 12.00 against a total of 10.00 shows 12.00 even when a valid
            // promotion exists.
            productInCart.maxPrice.amount > productInCart.totalPrice.amount -> {
                productInCart.maxPrice.formatted()
            }
            promo.isValid && !promo.type.isCashback() -> {
                productInCart.previousTotalPrice.formatted()
            }
            else -> ""
        }

    }

    /**
     * Builds the row's quantity line as "<amount> x <unit price> / <unit label>". The amount is
     * scaled by the product's measure: quantity 3 of a product with measure 0.5 passes 1.5 to
     * getUnitAbbreviation, while the label after the slash uses the single measure 0.5.
     */
    private fun getPriceDescription(productInCart: ProductInCart): String {
        val product = productInCart.product
        val priceUnit = QuantityFormatter.getUnitAbbreviation(
            asContext,
            product.unitOfMeasure,
            productInCart.quantity * product.measure
        )
        val priceDescription = QuantityFormatter.getUnitLabel(asContext, product.unitOfMeasure, product.measure)
        return "$priceUnit x ${productInCart.price.formatted()} / $priceDescription"
    }
}
