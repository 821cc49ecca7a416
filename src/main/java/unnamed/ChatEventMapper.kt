/*
 * Converts chat data between server API models, database rows and UI items. API events, users,
 * attachments, unfurls and envelopes become rows through the to…DB methods, and stored events,
 * users and attachments turn back into API models. For display, toEvents takes one stored event
 * plus its neighbours and returns its UI items in order: a text bubble, then attachment media,
 * then unfurled media or link previews. Grouping flags come from whether adjacent events share the
 * author. User ids pass through UserIdResolver so rows written from different API objects use the
 * same ids.
 */
package unnamed

import com.melvinia.beacon.internal.data.extensions.formatToApi
import com.melvinia.beacon.internal.data.extensions.parseToOffsetDateTime
import com.melvinia.beacon.internal.data.local.db.AttachmentDB
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDao.EventFull
import com.melvinia.beacon.internal.data.local.db.UnfurledMediaDB
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.ThumbnailUrl
import com.melvinia.beacon.internal.data.remote.chat.UnfurledMediaApi
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.isImage
import com.melvinia.beacon.internal.presentation.ui.chat.ChatEvent

/**
 * Holds no per-instance state, so one mapper can serve any number of callers.
 */
class ChatEventMapper {

    /**
     * Rebuilds the API form of a stored event, formatting createdAt back to API text; the author
     * comes out null when no id can be resolved (see toUserApi).
     */
    fun toChatEventApi(eventFull: EventFull) =
        ChatEventApi(
            id = eventFull.event.id,
            type = eventFull.event.type,
            body = eventFull.event.body.orEmpty(),
            createdAt = eventFull.event.createdAt.formatToApi(),
            author = toUserApi(eventFull.author, autoGenerateLocalId = true),
            attachments = eventFull.attachments.map { toChatAttachmentApi(it) }
        )

    /**
     * Builds the UI items for one event; previous and next are the neighbouring events, null at
     * the ends of the list, and only feed the grouping flags.
     */
    fun toEvents(
        previous: EventFull?,
        next: EventFull?,
        eventFull: EventFull
    ): List<ChatEventMessage> {
        val events = mutableListOf<ChatEventMessage>()
        val event = eventFull.event
        val author = eventFull.author
        // A null neighbour compares null with a non-null author, so a missing neighbour never
        // counts as the same author.
        val isPreviousFromSameAuthor = previous?.author == author
        val isNextFromSameAuthor = next?.author == author

        // Lets the UI know this bubble directly follows a line item event.
        val isPreviousFromLineItem = previous?.event?.type == ChatEventType.lineItem

        val authorUi = toAuthorUi(author)

        val hasBody = hasBody(event)

        // Attachments and unfurls are built before the text bubble but appended after it, so the
        // bubble comes first whenever there is one.
        val attachmentEvents = toAttachmentEvents(
            eventFull = eventFull,
            status = event.status,
            authorUi = authorUi,
            hasBody = hasBody,
            isPreviousFromSameAuthor = isPreviousFromSameAuthor,
            isNextFromSameAuthor = isNextFromSameAuthor
        )

        val unfurledEvents = toUnfurledEvents(
            eventFull = eventFull,
            status = event.status,
            authorUi = authorUi
        )

        // A typing indicator gets a bubble even with an empty body; any other event with a null or
        // empty body gives no text item, so an attachment-only message yields just its media
        // items.
        if (hasBody || event.type == ChatEventType.isTypingMessage) {
            events.add(
                ChatEvent(
                    id = event.id,
                    type = event.type,
                    status = event.status,
                    body = event.body.orEmpty(),
                    createdAt = event.createdAt.formatToApi(),
                    isPreviousFromSameAuthor = isPreviousFromSameAuthor,
                    isNextFromSameAuthor = isNextFromSameAuthor,
                    isPreviousFromLineItem = isPreviousFromLineItem,
                    author = authorUi,
                    isUpdatingATypingEvent = event.isUpdatingATypingEvent()
                )
            )
        }

        events.addAll(attachmentEvents)
        events.addAll(unfurledEvents)

        return events
    }

    /**
     * The status comes from the caller rather than the API object; a missing author leaves
     * authorId null.
     */
    fun toChatEventDB(
        event: ChatEventApi,
        status: ChatEventStatus
    ): ChatEventDB {
        return ChatEventDB(
            id = event.id,
            body = event.body,
            createdAt = event.createdAt.parseToOffsetDateTime(),
            status = status,
            type = event.type,
            authorId = event.author?.let { UserIdResolver.resolveId(it) }
        )
    }

    /**
     * The row id comes from UserIdResolver rather than straight from author.id, matching how
     * toChatEventDB and toChatEnvelopeDB fill their user ids.
     */
    fun toUserDB(author: UserApi): UserDB {
        return UserDB(
            id = UserIdResolver.resolveId(author),
            type = author.type,
            displayName = author.displayName,
            initials = author.initials,
            photo = author.photo
        )
    }

    /**
     * Null and empty bodies both count as no body.
     */
    private fun hasBody(it: ChatEventDB): Boolean {
        return !it.body.isNullOrEmpty()
    }

    /**
     * The id here is whatever toUserDB stored, i.e. the resolved id.
     */
    fun toAuthorUi(user: UserDB): AuthorUi {
        return AuthorUi(
            id = user.id,
            type = user.type,
            displayName = user.displayName,
            initials = user.initials,
            photo = user.photo
        )
    }

    /**
     * Takes the API id as it is, without going through UserIdResolver.
     */
    fun toAuthorUiFromApi(user: UserApi): AuthorUi {
        return AuthorUi(
            id = user.id,
            type = user.type,
            displayName = user.displayName,
            initials = user.initials,
            photo = user.photo
        )
    }

    /**
     * With autoGenerateLocalId set, a user whose id can't be resolved gives null instead of a
     * UserApi; without it, that user comes back with a null id.
     */
    fun toUserApi(
        user: UserDB,
        autoGenerateLocalId: Boolean = false
    ): UserApi? {
        val authorId = UserIdResolver.resolveIdOrNull(user)

        return if (autoGenerateLocalId && authorId == null) {
            null
        } else {
            UserApi(
                id = authorId,
                type = user.type,
                displayName = user.displayName,
                initials = user.initials,
                photo = user.photo
            )
        }
    }

    /**
     * Builds one media item per attachment, but only for events that are RECEIVED, SENT or FAILED;
     * any other status gives an empty list.
     */
    private fun toAttachmentEvents(
        eventFull: EventFull,
        status: ChatEventStatus,
        authorUi: AuthorUi,
        hasBody: Boolean,
        isPreviousFromSameAuthor: Boolean,
        isNextFromSameAuthor: Boolean
    ): MutableList<ChatMediaUi> {
        val attachmentEvents = mutableListOf<ChatMediaUi>()
        eventFull.attachments.forEachIndexed { i, attachment ->
            if (isSendableStatus(status)) {
                // Marks the attachment as joining the group above when the previous event has the
                // same author, a text bubble sits above it, or it isn't the first attachment.
                // Example: no body, previous event from another author, two attachments: index 0
                // gets false, index 1 gets true.
                val isPreviousFromCameFromSameAuthor =
                    isPreviousFromSameAuthor || hasBody || i != 0
                attachmentEvents.add(
                    toAttachmentMedia(
                        eventId = eventFull.event.id,
                        status = status,
                        authorUi = authorUi,
                        attachmentDB = attachment,
                        isPreviousFromCameFromSameAuthor = isPreviousFromCameFromSameAuthor,
                        isNextFromSameAuthor = isNextFromSameAuthor
                    )
                )
            }
        }
        return attachmentEvents
    }

    /**
     * Only unfurls passing isImageUnfurl become items; unlike attachments, they are built whatever
     * the event status.
     */
    private fun toUnfurledEvents(
        eventFull: EventFull,
        status: ChatEventStatus,
        authorUi: AuthorUi
    ): MutableList<ChatEventMessage> {
        val unfurlEvents = mutableListOf<ChatEventMessage>()
        eventFull.unfurledMedia
            .filter { isImageUnfurl(it) }
            .forEach {
                unfurlEvents.add(
                    toUnfurledEvent(
                        eventId = eventFull.event.id,
                        status = status,
                        authorUi = authorUi,
                        unfurledMediaDB = it
                    )
                )
            }
        return unfurlEvents
    }

    /**
     * Media with no mime is dropped. With a null description only image mimes pass; with a
     * description any mime passes if the description isn't empty. Example: image/png with null
     * description passes, while any mime with description "" is dropped.
     */
    private fun isImageUnfurl(media: UnfurledMediaDB): Boolean {
        val mime = media.mime ?: return false
        return if (media.description == null) mime.isImage() else media.description.isNotEmpty()
    }

    private fun isSendableStatus(status: ChatEventStatus): Boolean {
        return status == ChatEventStatus.RECEIVED ||
            status == ChatEventStatus.SENT ||
            status == ChatEventStatus.FAILED
    }

    /**
     * Image mimes with a null or empty description become media items; everything else becomes a
     * link preview. After isImageUnfurl, that means an image with a description, or any non-image
     * with a description, is shown as a link preview.
     */
    fun toUnfurledEvent(
        eventId: String,
        status: ChatEventStatus,
        authorUi: AuthorUi,
        unfurledMediaDB: UnfurledMediaDB
    ): ChatEventMessage {
        val mime = unfurledMediaDB.mime.orEmpty()
        return if (mime.isImageWithoutDescription(unfurledMediaDB.description)) {
            toImageUnfurl(
                eventId = eventId,
                mime = mime,
                status = status,
                authorUi = authorUi,
                db = unfurledMediaDB
            )
        } else {
            toLinkPreview(
                mime = mime,
                status = status,
                authorUi = authorUi,
                db = unfurledMediaDB
            )
        }
    }

    /**
     * Missing name, url and mime become empty strings and a missing size becomes 1;
     * isFromUnfurling false marks it as a real attachment.
     */
    fun toAttachmentMedia(
        eventId: String,
        status: ChatEventStatus,
        authorUi: AuthorUi,
        attachmentDB: AttachmentDB,
        isPreviousFromCameFromSameAuthor: Boolean,
        isNextFromSameAuthor: Boolean
    ) =
        ChatMediaUi(
            attachmentId = attachmentDB.id,
            eventId = eventId,
            mediaStatus = status,
            attachmentAuthorUi = authorUi,
            name = attachmentDB.name.orEmpty(),
            url = attachmentDB.url.orEmpty(),
            size = attachmentDB.size ?: 1L,
            mime = attachmentDB.mime.orEmpty(),
            thumbnail_url = attachmentDB.thumbnailUrl,
            attachmentIsPreviousMessageFromSameAuthor = isPreviousFromCameFromSameAuthor,
            attachmentIsNextMessageFromSameAuthor = isNextFromSameAuthor,
            localUri = attachmentDB.localUri,
            attachmentStatus = attachmentDB.status,
            isFromUnfurling = false
        )

    /**
     * Unfurled images are always grouped with the item above, have a fixed size of 1, no local
     * file, and are flagged as coming from unfurling.
     */
    private fun toImageUnfurl(
        eventId: String,
        mime: String,
        status: ChatEventStatus,
        authorUi: AuthorUi,
        db: UnfurledMediaDB) =
            ChatMediaUi(
                attachmentId = db.id(),
                eventId = eventId,
                mediaStatus = status,
                attachmentAuthorUi = authorUi,
                name = db.title.orEmpty(),
                url = db.url,
                size = 1L,
                mime = mime,
                thumbnail_url = db.thumbnailUrl,
                attachmentIsPreviousMessageFromSameAuthor = true,
                localUri = null,
                isFromUnfurling = true
            )

    /**
     * Null text fields turn into empty strings, so the preview never holds nulls for them.
     */
    private fun toLinkPreview(
        mime: String,
        status: ChatEventStatus,
        authorUi: AuthorUi,
        db: UnfurledMediaDB
    ) = LinkPreviewEvent(
        id = db.id(),
        status = status,
        author = authorUi,
        url = db.url,
        type = db.type.orEmpty(),
        title = db.title.orEmpty(),
        description = db.description.orEmpty(),
        thumbnailUrl = db.thumbnailUrl.orEmpty(),
        mime = mime,
        html = db.html.orEmpty()
    )

    private fun String.isImageWithoutDescription(description: String?) =
        isImage() && description.isNullOrEmpty()

    /**
     * Reverse of toAttachmentDB: the stored thumbnail becomes the large size of ThumbnailUrl,
     * empty when none was stored, and a missing size falls back to the default.
     */
    fun toChatAttachmentApi(attachmentDB: AttachmentDB) =
        ChatAttachmentApi(
            id = attachmentDB.id,
            name = attachmentDB.name.orEmpty(),
            url = attachmentDB.url.orEmpty(),
            size = attachmentDB.size ?: DEFAULT_EMPTY_ATTACHMENT_SIZE,
            mime = attachmentDB.mime.orEmpty(),
            thumbnailUrl = ThumbnailUrl(large = attachmentDB.thumbnailUrl.orEmpty()),
            localUri = attachmentDB.localUri,
            attachmentStatus = attachmentDB.status
        )

    /**
     * Only the large thumbnail survives; a null thumbnailUrl object leaves the column null.
     */
    fun toAttachmentDB(eventId: String, attachmentApi: ChatAttachmentApi) =
        AttachmentDB(
            id = attachmentApi.id,
            eventId = eventId,
            name = attachmentApi.name,
            url = attachmentApi.url,
            size = attachmentApi.size,
            mime = attachmentApi.mime,
            thumbnailUrl = attachmentApi.thumbnailUrl?.large,
            localUri = attachmentApi.localUri,
            status = attachmentApi.attachmentStatus
        )

    /**
     * Ties each unfurl row to its event through eventId; the other fields are copied unchanged.
     */
    fun toUnfurledMediaDB(eventId: String, unfurledMediaApi: UnfurledMediaApi) =
        UnfurledMediaDB(
            eventId = eventId,
            url = unfurledMediaApi.url,
            type = unfurledMediaApi.type,
            title = unfurledMediaApi.title,
            description = unfurledMediaApi.description,
            thumbnailUrl = unfurledMediaApi.thumbnailUrl,
            mime = unfurledMediaApi.mime,
            html = unfurledMediaApi.html
        )

    /**
     * pusher needs at least two entries, index 0 the channel and index 1 the event, or indexing
     * throws. The customer id goes through UserIdResolver, while the agent id is copied and may be
     * null.
     */
    fun toChatEnvelopeDB(chatEnvelopeApi: ChatEnvelopeApi): ChatEnvelopeDB {
        return ChatEnvelopeDB(
            id = chatEnvelopeApi.id,
            customerId = UserIdResolver.resolveId(chatEnvelopeApi.customer),
            agentId = chatEnvelopeApi.agent?.id,
            createdAt = chatEnvelopeApi.createdAt.parseToOffsetDateTime(),
            updatedAt = chatEnvelopeApi.updatedAt?.parseToOffsetDateTime(),
            pusherChannel = chatEnvelopeApi.pusher[0],
            pusherEvent = chatEnvelopeApi.pusher[1],
            endedAt = chatEnvelopeApi.endedAt?.parseToOffsetDateTime()
        )
    }

    private companion object {
        /**
         * Attachment size used when none is stored.
         */
        const val DEFAULT_EMPTY_ATTACHMENT_SIZE = 1L
    }
}
