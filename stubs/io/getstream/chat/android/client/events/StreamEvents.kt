// Stand-in for the Stream Chat client's event interfaces (the client is not served).
package io.getstream.chat.android.client.events

import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User

/** An event made by a user. */
interface UserEvent {
    val user: User
}

/** A message posted to the channel [cid]. */
interface NewMessageEvent {
    val message: Message
    val cid: String
}
