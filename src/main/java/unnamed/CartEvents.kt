package unnamed

/** Asks the open cart screen to load the order again. */
class CartRefreshEvent

/** The updateCart push's request: the open cart screen's [CartRefreshEvent]. */
val UpdateCartEvent get() = CartRefreshEvent()

/** Asks the open cart screen to close. */
class CloseCartEvent

/** A cart of the order changed elsewhere (an item added, a cart emptied). */
class CartChangedEvent

/** A product in the cart changed elsewhere (quantity, note). */
class ProductChangedEvent

/** The cart list's item animator: the lists' one under the name the cart screens use. */
typealias CartItemAnimator = ListItemAnimator
