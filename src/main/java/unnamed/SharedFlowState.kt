package unnamed

import kotlin.coroutines.Continuation

/**
 * The buffer side of a shared flow as its slots see it: nextIndex is where a new collector starts,
 * resumeAll releases the emitters waiting on the value at [index].
 */
interface SharedFlowState<T> {
    fun nextIndex(): Long

    fun resumeAll(index: Long): Array<Continuation<Unit>?>
}
