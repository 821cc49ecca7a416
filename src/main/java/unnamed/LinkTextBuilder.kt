/*
 * Turns chosen substrings of a TextView's text into clickable links. The text is copied into a
 * SpannableString once at construction; each addLink marks the first occurrence of its string, and
 * applyToTextView writes the result back and enables link clicks.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

class LinkTextBuilder(private val textView: TextView) {

    /**
     * A snapshot of the text at construction; later changes to the TextView are not seen.
     */
    private val originalText = textView.text
    private var spannedText: SpannableString? = null

    init {
        if (originalText.isNotNullOrEmpty()) {
            spannedText = SpannableString(originalText)
        }
    }

    fun addLink(link: String, clickableSpan: ClickableSpan): LinkTextBuilder {
        if (spannedText == null || spannedText?.isEmpty() != false || link.isEmpty()) {
            return this
        }
        // Only the first occurrence is linked; a link string not found in the text is skipped
        // silently.
        val start = originalText?.indexOf(link) ?: -1
        if (start != -1) {
            val end = start + link.length
            spannedText!!.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun applyToTextView() {
        if (spannedText == null || spannedText?.isEmpty() != false) {
            return
        }
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannedText, TextView.BufferType.SPANNABLE)
    }
}
