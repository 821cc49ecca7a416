/*
 * Converts chat attachments between the network DTO, whose fields are snake_case, and the client
 * Attachment model, copying every field one to one in each direction.
 */
package unnamed

import io.getstream.chat.android.client.api2.model.dto.AttachmentDto
import io.getstream.chat.android.client.models.Attachment

/**
 * extraData is copied with toMutableMap, so the model receives its own mutable map rather than the
 * DTO's.
 */
internal fun AttachmentDto.toAttachment(): Attachment {
    return Attachment(
        assetUrl = asset_url,
        authorName = author_name,
        authorLink = author_link,
        fallback = fallback,
        fileSize = file_size,
        image = image,
        imageUrl = image_url,
        mimeType = mime_type,
        name = name,
        ogUrl = og_scrape_url,
        text = text,
        thumbUrl = thumb_url,
        title = title,
        titleLink = title_link,
        type = type,
        url = url,
        extraData = extraData.toMutableMap()
    )
}

/**
 * Unlike the forward mapping, extraData is passed through as the same map instance.
 */
internal fun Attachment.toAttachmentDto(): AttachmentDto {
    return AttachmentDto(
        asset_url = assetUrl,
        author_name = authorName,
        fallback = fallback,
        file_size = fileSize,
        image = image,
        image_url = imageUrl,
        mime_type = mimeType,
        name = name,
        og_scrape_url = ogUrl,
        text = text,
        thumb_url = thumbUrl,
        title = title,
        title_link = titleLink,
        author_link = authorLink,
        type = type,
        url = url,
        extraData = extraData,
    )
}
