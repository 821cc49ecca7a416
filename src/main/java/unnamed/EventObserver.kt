package unnamed

import androidx.lifecycle.Observer

/**
 * An observer that will be notified about changes in
 * an [Event]'s associated data if it has not been handled.
 *
 * To observe liveData for LiveData<Event<T>> instances, create an instance of this observer and
 * register it using [LiveData.observe] or [LiveData.observeForever].
 *
 * @constructor Consume the event's associated data and react to its changes if it has not been handled.
 */
internal open class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<out T>> {

    /**
     * Calls [Event.getContentIfNotHandled] to prevent re-handling of an [Event]
     * and feeds the result to the [onEventUnhandledContent] if it hasn't been handled yet.
     */
    override fun onChanged(event: Event<out T>) {
        // Null events and events already handled skip the callback. Handling marks the event, so a
        // later observer or a re-delivery of the same event gets nothing.
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
