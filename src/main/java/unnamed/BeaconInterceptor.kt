/*
 * Stamps every outgoing OkHttp request with the device id from BeaconDatastore in the
 * Beacon-Device-ID header, then passes the rebuilt request down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

internal class BeaconInterceptor(
    private val datastore: BeaconDatastore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header(HEADER, datastore.deviceId())
            .build()

        return chain.proceed(request)
    }

    companion object {

        private const val HEADER = "Beacon-Device-ID"
    }
}
