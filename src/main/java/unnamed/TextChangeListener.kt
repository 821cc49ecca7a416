/*
 * Adapts TextWatcher to lambdas: callers register steps through the onTextChanged and
 * afterTextChanged setters, and the overridden callbacks forward each edit to whichever lambda was
 * set last.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] whose steps are given as lambdas; a step without one does nothing.
 */
class TextChangeListener : TextWatcher {
    private var onChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> }
    private var afterChanged: (Editable?) -> Unit = {}

    fun onTextChanged(callback: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onChanged = callback
    }

    fun afterTextChanged(callback: (Editable?) -> Unit) {
        afterChanged = callback
    }

    /**
     * The before step has no setter, so it always does nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s, start, before, count)

    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}
