/*
 * Models chat rows as a closed set of wrappers. Each wrapper reports its Type ordinal as the
 * RecyclerView view type. The header and footer flags mark whether a message starts or ends its
 * group.
 */
package com.rennevio.chat.ui.chat.adapters

import com.rennevio.chat.models.Message
import com.rennevio.chat.ui.chat.adapters.models.MultiTypeWrapper

sealed class ChatWrapper : MultiTypeWrapper {

    enum class Type {
        TEXT,
        IMAGE
    }

    class MessageTextWrapper(
        val name: String,
        val avatar: String,
        val message: Message,
        val headerOfGroup: Boolean,
        val footerOfGroup: Boolean
    ) : ChatWrapper() {
        override val type: Int = Type.TEXT.ordinal
    }

    class MessageImageWrapper(
        val name: String,
        val avatar: String,
        val message: Message,
        val headerOfGroup: Boolean,
        val footerOfGroup: Boolean
    ) : ChatWrapper() {
        override val type: Int = Type.IMAGE.ordinal
    }
}
