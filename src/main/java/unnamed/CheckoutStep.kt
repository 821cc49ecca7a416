package unnamed

/**
 * The checkout steps reported to analytics, in checkout order.
 */
enum class CheckoutStep {
    CONTACT, ADDRESS, TIMESLOT, NOTE
}
