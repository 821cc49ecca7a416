/*
 * Receives message taps from holders, with the owner and the tapped message.
 */
package com.rennevio.chat.ui.chat.adapters

import com.rennevio.chat.models.Message
import com.rennevio.chat.models.User

interface ChatAdapterListener {
    fun onMessageClick(user: User, message: Message)
}
