package unnamed

import android.widget.ProgressBar

/** Shows [ProgressBar]s while their screen loads. */
object LoadStateBinder {
    /** [progress] is visible exactly while [state] is loading. */
    fun show(progress: ProgressBar, state: LoadState) = progress dispatchLoading state
}
