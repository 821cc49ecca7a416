package unnamed

/**
 * How [ListUpdater] compares the old and new rows when it diffs; begin and end bracket each diff.
 */
interface ListCallback<TYPE> {
    fun areItemsTheSame(oldItem: TYPE, newItem: TYPE): Boolean

    fun areContentsTheSame(oldItem: TYPE, newItem: TYPE): Boolean

    fun beginUpdate() {}

    fun endUpdate() {}
}

/** Rows are the same item, with the same contents, when they are equal. */
class DefaultListCallback<TYPE> : ListCallback<TYPE> {
    override fun areItemsTheSame(oldItem: TYPE, newItem: TYPE): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: TYPE, newItem: TYPE): Boolean = oldItem == newItem
}
