/*
 * Backs a RecyclerView of chat rows. getItemViewType returns each wrapper's Type ordinal,
 * onCreateViewHolder maps that ordinal back to a holder class, and onBindViewHolder gives the
 * holder its wrapper and the owner. The same callback goes to every holder it creates.
 * AdapterUpdatable.update refills the list in place and notifies this adapter.
 */
package com.rennevio.chat.ui.chat.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.User
import com.rennevio.chat.ui.chat.adapters.commons.AdapterUpdatable
import com.rennevio.chat.ui.chat.adapters.holders.MessageImageViewHolder
import com.rennevio.chat.ui.chat.adapters.holders.MessageTextViewHolder

/**
 * Update clears and refills this object in place, so a list passed in here is changed by later
 * updates.
 */
class ChatAdapter(
    override val list: MutableList<ChatWrapper> = mutableListOf(),
    private val owner: User,
    private val callback: ChatAdapterListener
) : RecyclerView.Adapter<ChatAdapter.ViewHolder>(),
    AdapterUpdatable<ChatWrapper> {

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(owner: User, element: ChatWrapper)

        /**
         * Puts the owner's own messages at the end side and all others at the start. The view's
         * parent must be a LinearLayout, because its layout params are cast to
         * LinearLayout.LayoutParams.
         */
        fun setLayoutSide(view: View, owner: User, message: Message) {
            view.updateLayoutParams<LinearLayout.LayoutParams> {
                gravity =
                    if (message.author == owner.id) Gravity.END
                    else Gravity.START
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(owner, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is the enum ordinal, so for example 1 maps back to IMAGE.
        val type = ChatWrapper.Type.values()[viewType]
        return when (type) {
            ChatWrapper.Type.TEXT -> MessageTextViewHolder.create(parent, callback)
            ChatWrapper.Type.IMAGE -> MessageImageViewHolder.create(parent, callback)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].type
}
