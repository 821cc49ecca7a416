/*
 * Holds five shared event channels as singletons: two carry request builders, two carry responses
 * and one carries response event data.
 */
package unnamed

object EventChannels {

    val primaryRequestChannel = EventChannel<RequestBuilder>()
    val secondaryRequestChannel = EventChannel<RequestBuilder>()

    val primaryResponseChannel = EventChannel<Response>()
    val responseEventChannel = EventChannel<ResponseEventData>()
    val secondaryResponseChannel = EventChannel<Response>()

}
