package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** Whether the list's last item is on screen (an empty list counts as its end). */
@Composable
fun LazyListState.rememberEndOfListState(): State<Boolean> = remember(this) {
    derivedStateOf {
        val last = layoutInfo.visibleItemsInfo.lastOrNull()
        last == null || last.index >= layoutInfo.totalItemsCount - 1
    }
}

fun State<Boolean>.isEndReached(): Boolean = value
