/*
 * Holds WebSocket settings on top of the proxy options, which are the client, factory, retry limit
 * and builder tweaks.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.WebSocket

class WebSocketConfig: ProxyConfig() {

  var client: OkHttpClient? = null
  var webSocketFactory: WebSocket.Factory? = null
  var retryLimit = 10
  /**
   * By default this disables redirects and enables retry on connection failure.
   */
  var clientConfigurer: (OkHttpClient.Builder) -> Unit = {
    it.followRedirects(false)
    it.followSslRedirects(false)
    it.retryOnConnectionFailure(true)
  }

}
