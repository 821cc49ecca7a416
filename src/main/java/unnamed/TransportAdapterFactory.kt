/*
 * Wraps the transport in a TransportHolder and returns it as a TransportAdapter.
 */
package unnamed

fun create(transport: HttpTransport): TransportAdapter =
        TransportHolder(transport)
