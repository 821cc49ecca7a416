/*
 * Attaches a click span to the given link text through LinkTextBuilder; a click passes the link
 * and the clicked view to the callback.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.setLinkClickListener(link: String, onLinkClick: (String, View) -> Unit) {
    LinkTextBuilder(this)
        .addLink(link, object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick(link, widget)
            }
        })
        .applyToTextView()
}
