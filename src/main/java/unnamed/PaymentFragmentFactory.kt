package unnamed

/** Opens the main screen's cart tab ([CheckoutFragment]) in the main screen's container. */
object PaymentFragmentFactory : BottomSheetLauncher {
    override fun createFragment() = CheckoutFragment()
}
