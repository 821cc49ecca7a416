package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * An indeterminate spinner that shows and turns only between [start] and [stop]; stopped, it keeps
 * its space so the text beside it does not move.
 */
class ProgressIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    fun start() {
        isIndeterminate = true
        visibility = VISIBLE
    }

    fun stop() {
        visibility = INVISIBLE
    }
}
