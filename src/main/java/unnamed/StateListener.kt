/*
 * Declares a callback that receives each new state of type S.
 */
package unnamed

interface StateListener<S> {
    fun onStateChanged(state: S)
}
