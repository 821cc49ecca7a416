package unnamed

/** The cart list's contract: the actions its rows send through [CartActions.onAction]. */
interface CartContract {
    interface Action {
        /** An action of the cart list. */
        interface CartAction
    }
}
