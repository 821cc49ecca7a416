/*
 * Carries checkout order info in a BaseModel typed by String.
 */
package unnamed

class CheckoutEvent(val checkoutEventParams: CartOrderInfo) : BaseModel<String>() {
}
