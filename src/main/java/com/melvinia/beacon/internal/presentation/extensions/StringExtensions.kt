package com.melvinia.beacon.internal.presentation.extensions

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import android.text.SpannableString
import android.text.Spanned
import android.text.util.Linkify
import androidx.core.text.HtmlCompat
import androidx.documentfile.provider.DocumentFile
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/**
 * Up to two upper-case initials of a name, e.g. "Dana Smith" gives "DS".
 */
fun String.initials(): String =
    split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }

fun String.isImage(): Boolean = startsWith("image/")
fun String.isGif(): Boolean = this == "image/gif"

/**
 * True when the file name's extension (any case) is one of [extensions].
 */
fun String.isExtensionValid(extensions: List<String>): Boolean =
    substringAfterLast('.', "").lowercase(Locale.ROOT) in extensions

fun DocumentFile.nameWithExtension(): String = name.orEmpty()

/**
 * The plain text with its web addresses and emails as links (the text is not read as HTML).
 */
fun String.linkifyWithoutFromHtml(): CharSequence =
    SpannableString(this).also { Linkify.addLinks(it, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES) }

/**
 * The file's extension from its name, else the usual one of its MIME type; empty when neither
 * tells.
 */
fun DocumentFile.extension(): String = name.orEmpty().substringAfterLast('.', "")
    .ifEmpty { MimeTypeMap.getSingleton().getExtensionFromMimeType(type).orEmpty() }

/**
 * Writes the document's content to [file].
 */
fun DocumentFile.copyTo(context: Context, file: File) {
    val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
}

fun Uri.isContentScheme(): Boolean = scheme == "content"

/**
 * The last path segment of an image address when it has an extension, else null.
 */
fun String.imageUrlNameAndExtension(): String? =
    Uri.parse(this).lastPathSegment?.takeIf { it.contains('.') }

/**
 * An ISO-8601 time as the conversation title shows it, e.g. "Jun 12, 2015"; other text is kept.
 */
fun String.formatForConversationTitle(): String =
    runCatching { OffsetDateTime.parse(this).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault())) }
        .getOrDefault(this)

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/**
 * Shows an article preview as plain text; no preview hides the view.
 */
fun String?.bindPreviewText(textView: android.widget.TextView) {
    textView.text = this?.fromHtml()
    textView.visibility = if (isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
}
