/*
 * Lets an adapter replace its backing list and notify itself. It does this either with a full
 * refresh or with a change set computed by DiffUtil.
 */
package com.rennevio.chat.ui.chat.adapters.commons

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

interface AdapterUpdatable<TYPE : Any> {
    val list: MutableList<TYPE>

    /**
     * The implementer must also be a RecyclerView.Adapter, or the cast below throws a
     * ClassCastException. By default, two items count as the same row when they share a class.
     * Example: old [text a] and new [text b] make one change at position 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(
        newList: List<TYPE>,
        useDiffUtil: Boolean = false,
        // By default two items are the same when they have the same class
        comparatorToUpdateCurrentList: (old: TYPE, new: TYPE) -> Boolean = { old: TYPE, new: TYPE ->
            old != null && new != null && old::class == new::class
        }
    ) {
        val adapter = this as RecyclerView.Adapter<*>
        if (useDiffUtil) {
            // oldList is the same object as list, not a copy. The diff must be computed before the
            // list is refilled, or both sides would read the new contents.
            val oldList = list
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size

                override fun getNewListSize(): Int = newList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return comparatorToUpdateCurrentList(oldList[oldItemPosition], newList[newItemPosition])
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Items that count as the same but are not equal are dispatched as changed
                    // rows.
                    return oldList[oldItemPosition] == newList[newItemPosition]
                }
            })
            list.clearThenAddAll(newList)
            result.dispatchUpdatesTo(adapter)
        } else {
            list.clearThenAddAll(newList)
            adapter.notifyDataSetChanged()
        }
    }
}
