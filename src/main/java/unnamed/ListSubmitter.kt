package unnamed

/**
 * A [ListUpdater] the screen hands whole lists to: the rows are replaced (or diffed with
 * updateCurrentList), then [commitCallback] runs.
 */
interface ListSubmitter<TYPE> : ListUpdater<TYPE> {
    fun submitList(list: List<TYPE>, commitCallback: Runnable? = null, updateCurrentList: Boolean = false) {
        update(list, updateCurrentList)
        commitCallback?.run()
    }
}

/** Run after a list is submitted: the list's decorations are laid out again for the new rows. */
class Wrapper(private val recyclerView: androidx.recyclerview.widget.RecyclerView?) : Runnable {
    override fun run() {
        recyclerView?.invalidateItemDecorations()
    }
}
