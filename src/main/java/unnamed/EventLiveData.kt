/*
 * Wraps a MutableLiveData of Event values; setEvent writes the value immediately, while postEvent
 * hands it to postValue for later delivery on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class EventLiveData<T> {
    val liveData = MutableLiveData<Event<T>>()

    constructor()

    constructor(initialValue: T) {
        liveData.value = Event(initialValue)
    }

    fun asLiveData(): LiveData<Event<T>> = liveData

    fun postEvent(value: T) {
        liveData.postValue(Event(value))
    }

    fun setEvent(value: T) {
        liveData.value = Event(value)
    }
}
