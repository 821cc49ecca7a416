package unnamed

/**
 * A view that shows the items a presenter loaded.
 */
interface ListView<T> {
    fun showItems(items: T) = updateItems(items)

    /** The form of [showItems] a screen may override instead. */
    fun updateItems(items: T) {}

    fun showList(items: T) = showItems(items)
}
