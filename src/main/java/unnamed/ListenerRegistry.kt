/*
 * Lets callers register an event callback and receive a handle in return.
 */
package unnamed

interface ListenerRegistry<out T : RegistryEvent> {

    fun subscribe(listener: (T) -> Unit): ListenerHandle
}
