/*
 * Keeps an HttpTransport privately as a TransportProvider.
 */
package unnamed

internal class TransportHolder(private val transport: HttpTransport) : TransportProvider
