/*
 * Converts between Stream SDK models and the app's Chat, Message and User models for
 * StreamChatProvider's events, sends and fetches.
 */
package com.rennevio.chat.stream

import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.hasMedia
import com.rennevio.chat.models.User
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.events.UserEvent
import io.getstream.chat.android.client.models.Attachment
import java.util.Date
import unnamed.BaseLabel

/**
 * Only the first image attachment's URL is kept, and media is empty when there is none; a missing
 * creation time becomes the current time.
 */
fun io.getstream.chat.android.client.models.Message.toMessage() =
    Message(
        id = id,
        author = user.id,
        message = text,
        media = attachments.firstOrNull { it.type == "image" }?.imageUrl ?: "",
        date = createdAt ?: Date(),
    )

/**
 * The outgoing message carries text and at most one image attachment; id, author and date are not
 * copied.
 */
fun Message.toStreamMessage() =
    io.getstream.chat.android.client.models.Message(
        text = message,
        attachments =
        if (hasMedia())
            mutableListOf(
                Attachment(
                    type = "image",
                    imageUrl = media
                )
            )
        else ArrayList()
    )

/**
 * Strips a leading customer or worker prefix; the User keeps the default unknown type, so its id
 * property reads "-1".
 */
fun io.getstream.chat.android.client.models.User.toUser() =
    User(id.removePrefix(User.Type.CUSTOMER.prefix).removePrefix(User.Type.WORKER.prefix))

fun UserEvent.toUser() = user.toUser()

fun NewMessageEvent.toMessage() = message.toMessage()

/**
 * Removes every case-insensitive occurrence of a default Chat's prefix from the label.
 */
fun BaseLabel.toChat() = Chat(label.replace(Chat().prefix, "", true))
