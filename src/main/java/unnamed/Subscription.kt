/*
 * Callback-based subscription to location updates that can be unregistered.
 */
package unnamed

interface Subscription {
    fun subscribe(callback: (LocationUpdate) -> Unit)

    fun unregister()
}
