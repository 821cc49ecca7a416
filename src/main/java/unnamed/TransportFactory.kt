/*
 * Wraps the given HTTP transport in a ProxyTransport and returns it as a Transport.
 */
package unnamed

internal fun createTransport(transport: HttpTransport): Transport {
    return ProxyTransport(
        transport
    )
}
