package unnamed

import java.util.NoSuchElementException

abstract class StateIterator<T> : Iterator<T> {

  internal var nextValue: T? = null
  internal var state = LoadState.NotReady

  fun setNext(value: T) {
    nextValue = value
    state = LoadState.Ready
  }

  abstract fun computeNext()

  fun markDone() {
    state = LoadState.Done
  }

  /**
   * Starts as Failed, so computeNext must call setNext or markDone. Otherwise the next hasNext
   * fails its require check.
   */
  fun tryComputeNext(): Boolean {
    state = LoadState.Failed
    computeNext()
    return state == LoadState.Ready
  }

  override fun hasNext(): Boolean {
    require(state != LoadState.Failed)

    return when(state) {
      LoadState.Done -> false
      LoadState.Ready -> true
      else -> tryComputeNext()
    }
  }

  override fun next(): T {
    if (!hasNext())
      throw NoSuchElementException()

    // Forces hasNext to compute a fresh value next time.
    state = LoadState.NotReady
    @Suppress("UNCHECKED_CAST")
    return nextValue as T
  }

}
