package unnamed

/**
 * A view whose list is replaced as a whole by the presenter.
 */
interface ListView2<T> {
    fun setItems(items: T) = showAlert(items)

    /** The form of [setItems] the order's products screen overrides. */
    fun showAlert(items: T) {}

    /** [setItems] under the names presenters call it. */
    fun render(items: T) = setItems(items)

    fun submitItems(items: T) = setItems(items)
}
