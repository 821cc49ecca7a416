/*
 * Turns the app's analytics events into mParticle events and logs them through
 * MParticle.getInstance(). Nothing is logged when that call returns null. Attributed events are
 * matched by subtype. Product, wishlist and view events become single-product commerce events.
 * Checkout and completed orders become commerce events over all cart lines. Other subtypes become
 * MPEvents of type Other that carry the attributes. Domain products map to mParticle products by
 * name, uuid and price amount as a Double.
 */
package unnamed

import com.syvolix.client.domain.model.ProductInCart
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes

/**
 * Logs only the event name, as type Other, and sends no attributes.
 */
fun logEvent(analyticsEvent: AnalyticsEvent) {
    logSimpleEvent(analyticsEvent)
}

fun logEventWithAttributes(analyticsEvent: AnalyticsEvent, attributes: Map<String, Any>) {
    logAttributedEvent(analyticsEvent, attributes)
}

fun logSimpleEvent(analyticsEvent: AnalyticsEvent) {
    val mpEvent = MPEvent.Builder(analyticsEvent.eventName, MParticle.EventType.Other).build()
    MParticle.getInstance()?.logEvent(mpEvent)
}

fun logAttributedEvent(analyticsEvent: AnalyticsEvent, attributes: Map<String, Any>) {
    val eventToTrack =
        when (analyticsEvent) {
            is AnalyticsEvent.ProductAddedEvent -> {

                createCommerceEvent(analyticsEvent.product.toMParticleProduct(), "add_to_cart", analyticsEvent.product.currency, attributes)
            }

            is AnalyticsEvent.ProductRemovedEvent -> {

                createCommerceEvent(analyticsEvent.product.toMParticleProduct(), "remove_from_cart", analyticsEvent.product.currency, attributes)
            }

            is AnalyticsEvent.FavoriteProductEvent -> {

                // One subtype covers both directions: favorited picks add_to_wishlist, and
                // otherwise remove_from_wishlist is used.
                createCommerceEvent(analyticsEvent.product.toMParticleProduct(),
                        if (analyticsEvent.favorited) "add_to_wishlist" else "remove_from_wishlist",
                        analyticsEvent.product.currency,
                        attributes)
            }

            is AnalyticsEvent.ProductViewedEvent -> {

                createCommerceEvent(analyticsEvent.product.toMParticleProduct(), "view_detail", analyticsEvent.item.currency, attributes)
            }

            is AnalyticsEvent.CheckoutStartedEvent -> {

                // An empty cart yields null here, so no checkout event is logged.
                analyticsEvent
                        .order
                        .productsInCarts
                        .toMParticleProducts()
                        ?.takeIf(List<Product>::isNotEmpty)
                        ?.let { products ->

                            val commerceEventBuilder =
                                    CommerceEvent.Builder("checkout", products.first())

                            // The builder already holds the first product, so only the rest are
                            // added. For three cart lines, one goes to the builder and two go
                            // through addProduct.
                            products.dropFirst().forEach(commerceEventBuilder::addProduct)

                            commerceEventBuilder
                                    .currency(analyticsEvent.order.currency.code3)
                                    .customAttributes(attributes.toStringValues())
                                    .build()
                        }
            }

            is AnalyticsEvent.OrderCompletedEvent -> {

                // Built the same way as checkout but with the purchase action. It adds transaction
                // attributes: the order uuid as the transaction id and the order total as revenue,
                // so an amount of 42.50 becomes 42.5.
                analyticsEvent
                        .order
                        .productsInCarts
                        .toMParticleProducts()
                        ?.takeIf(List<Product>::isNotEmpty)
                        ?.let { products ->

                            val commerceEventBuilder =
                                    CommerceEvent.Builder("purchase", products.first())

                            products.dropFirst().forEach(commerceEventBuilder::addProduct)

                            commerceEventBuilder
                                    .currency(analyticsEvent.order.currency.code3)
                                    .transactionAttributes(TransactionAttributes(
                                            analyticsEvent.order.uuid).setRevenue(analyticsEvent.order.totalPrice.amount.toDouble()))
                                    .customAttributes(attributes.toStringValues())
                                    .build()
                        }
            }

            else -> {

                MPEvent.Builder(analyticsEvent.eventName, MParticle.EventType.Other)
                        .customAttributes(attributes.toStringValues())
                        .build()
            }
        }

    // This is null only from the two order branches, when the cart has no lines.
    eventToTrack?.let {

        MParticle.getInstance()?.logEvent(it)
    }
}

/**
 * Used by the add, remove, wishlist and view branches. It sends the currency's three-letter code
 * with the given action string.
 */
fun createCommerceEvent(product: Product, productAction: String, currency: Currency, attributes: Map<String, Any>): CommerceEvent {
    return CommerceEvent.Builder(productAction, product)
            .currency(currency.code3)
            .customAttributes(attributes.toStringValues())
            .build()
}

/**
 * Keeps the order and size, with one mParticle product per cart line.
 */
fun List<ProductInCart>.toMParticleProducts(): List<Product> =
        map(ProductInCart::toMParticleCartProduct)

fun com.syvolix.client.domain.model.Product.toMParticleProduct(): Product {
    return Product.Builder(
            name,
            uuid,
            price.amount.toDouble()
    ).build()
}

/**
 * Like toMParticleProduct, but it also sets quantity. A line with quantity 3 and price 2.50 gives
 * quantity 3.0 and price 2.5.
 */
fun ProductInCart.toMParticleCartProduct(): Product {
    return Product.Builder(
            this.product.name,
            this.product.uuid,
            this.product.price.amount.toDouble()
    ).quantity(this.quantity.toDouble()).build()
}
