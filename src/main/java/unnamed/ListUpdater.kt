/*
 * Adds list replacement to a RecyclerView adapter that owns list. update either swaps the contents
 * and redraws everything, or diffs old against new with DiffUtil and dispatches fine-grained
 * changes. The implementing class must itself be a RecyclerView.Adapter, because update casts this
 * to one.
 */
package unnamed

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface ListUpdater<TYPE> {
  val list: MutableList<TYPE>

  fun update(
      newList: List<TYPE>,
      updateCurrentList: Boolean = false,
      comparator: ListCallback<TYPE> = DefaultListCallback<TYPE>()
  ) {
    updateList(this as RecyclerView.Adapter<*>, this.list, newList, updateCurrentList, comparator)
  }

  /** [update] under the name the screens call. */
  fun submitList(newList: List<TYPE>, updateCurrentList: Boolean = false) = update(newList, updateCurrentList)

  private fun setListDirect(newList: List<TYPE>) {
    list.replaceAllItems(newList)
  }

  private fun dispatchDiff(
      adapter: RecyclerView.Adapter<*>,
      oldList: List<TYPE>,
      newList: List<TYPE>,
      comparator: ListCallback<TYPE>
  ) {
    comparator.beginUpdate()
    // Move detection is off. The list is replaced only after calculateDiff has finished reading
    // the old contents and before the result is dispatched, so the adapter already sees the new
    // items when it is notified.
    DiffUtil.calculateDiff(
        object : DiffUtil.Callback() {
          override fun getOldListSize(): Int {
            return oldList.size
          }

          override fun getNewListSize(): Int {
            return newList.size
          }

          override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return comparator.areItemsTheSame(
                oldList[oldItemPosition],
                newList[newItemPosition]
            )
          }

          override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return comparator.areContentsTheSame(
                oldList[oldItemPosition],
                newList[newItemPosition]
            )
          }
        },
        false
    ).also { result ->
      setListDirect(newList)
      result.dispatchUpdatesTo(adapter)
    }
    comparator.endUpdate()
  }

  @SuppressLint("NotifyDataSetChanged")
  private fun updateList(
      adapter: RecyclerView.Adapter<*>,
      oldList: MutableList<TYPE>,
      newList: List<TYPE>,
      updateCurrentList: Boolean,
      comparator: ListCallback<TYPE>
  ) {
    // Defaults to the full-reset path; callers turn on diffing by passing updateCurrentList as
    // true.
    if (updateCurrentList) {
      dispatchDiff(adapter, oldList, newList, comparator)
    } else {
      setListDirect(newList)
      adapter.notifyDataSetChanged()
    }
  }
}
