package unnamed

/**
 * The settings a checkout runs with, read from the app's settings when its screen starts: the
 * picked store and the postal code the order is for.
 */
class CheckoutConfig(val marketId: Int, val postalCode: String) {
    companion object {
        fun from(settings: AppSettings) = CheckoutConfig(settings.marketId, settings.postalCode)
    }
}
