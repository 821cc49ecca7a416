package unnamed

import android.content.Context
import android.widget.ProgressBar
import com.rennevio.chat.ui.chat.commons.ToolbarUtils

/** The small spinner a screen puts at the end of its toolbar; it starts hidden. */
object ProgressBarFactory {
    fun create(context: Context): ProgressBar = ToolbarUtils.getToolbarProgress(context)

    /** [create] under the name the payment screen calls. */
    fun createProgressBar(context: Context): ProgressBar = create(context)
}

typealias ProgressBars = ProgressBarFactory

/** Shows [progressBar] while [state] is loading, hides it otherwise. */
fun showLoadingState(progressBar: ProgressBar, state: LoadState) = progressBar.setVisible(state == LoadState.LOADING)
