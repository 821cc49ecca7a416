/*
 * Mutable connection settings: a retry count of 4 and an optional proxy.
 */
package unnamed

import java.net.Proxy

open class ProxyConfig internal constructor() {
    var retryCount = 4
    var proxy: Proxy? = null
}
