/*
 * A Transport that holds an HttpTransport; its empty companion can host extensions.
 */
package unnamed

class ProxyTransport(val transport: HttpTransport) : Transport {
    companion object
}
