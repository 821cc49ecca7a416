/*
 * Joins CallHandler and CallSupport into one internal interface type.
 */
package unnamed

internal interface CallScope : CallHandler, CallSupport
