package unnamed

/**
 * A view that shows the items a presenter loaded.
 */
interface ListView<T> {
    fun showItems(items: T)
}
