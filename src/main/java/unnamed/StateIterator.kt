/*
 * Base iterator that computes items lazily. A subclass's computeNext must call setNext with an
 * item or markDone. A call to hasNext only computes when no item is pending, and next consumes the
 * item.
 */
package unnamed

import java.util.NoSuchElementException

abstract class StateIterator<T> : Iterator<T> {

  internal var nextValue: T? = null
  internal var state = IteratorState.NotReady

  fun setNext(value: T) {
    nextValue = value
    state = IteratorState.Ready
  }

  abstract fun computeNext()

  fun markDone() {
    state = IteratorState.Done
  }

  fun tryComputeNext(): Boolean {
    // Failed stays set if computeNext calls neither setNext nor markDone, and later hasNext calls
    // then throw.
    state = IteratorState.Failed
    computeNext()
    return state == IteratorState.Ready
  }

  override fun hasNext(): Boolean {
    require(state != IteratorState.Failed)

    return when(state) {
      IteratorState.Done -> false
      IteratorState.Ready -> true
      else -> tryComputeNext()
    }
  }

  override fun next(): T {
    if (!hasNext())
      throw NoSuchElementException()

    // NotReady makes the following hasNext compute a fresh item.
    state = IteratorState.NotReady
    @Suppress("UNCHECKED_CAST")
    return nextValue as T
  }

}
