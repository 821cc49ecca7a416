package unnamed

import java.text.Normalizer

internal fun String.removeDiacritics(): String {
    // NFD splits accented letters into a base letter plus combining marks, so "é" becomes "e" once
    // the marks are removed.
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")
        .trim()
}

internal fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

internal fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

internal fun String?.orEmptyArray(): String {
    return this ?: "[]"
}

internal fun String?.orEmptyObject(): String {
    return this ?: "{}"
}

/** The empty string, as `String.empty()`. */
internal fun String.Companion.empty(): String = ""

/** A server text that may carry simple HTML markup (bold, links, line breaks), as styled text. */
fun formatText(text: String): android.text.Spanned =
    androidx.core.text.HtmlCompat.fromHtml(text, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

/** True when the text has at least one character. */
fun String?.isNotEmptyText(): Boolean = !isNullOrEmpty()
