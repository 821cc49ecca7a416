package unnamed

/**
 * The settings a checkout runs with, read from the app's settings when its screen starts: the
 * user and the postal code the order is for.
 */
class CheckoutConfig(val userId: Int, val postalCode: String) {
    companion object {
        fun from(settings: AppSettings) = CheckoutConfig(settings.userId, settings.postalCode)
    }
}
