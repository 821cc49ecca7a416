package unnamed

/**
 * A view whose list is replaced as a whole by the presenter.
 */
interface ListView2<T> {
    fun setItems(items: T)

    /** [setItems] under the name presenters call it. */
    fun render(items: T) = setItems(items)
}
