/*
 * Adds the stored key as an api_key query parameter to each request's URL, then passes the rebuilt
 * request on through the OkHttp chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

internal class ApiKeyInterceptor(
    private val apiKey: String,
) : Interceptor {

    companion object {
        private const val API_KEY_PARAM = "api_key"
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends, so an api_key already in the URL stays as well.
        val url = request.url.newBuilder()
            .addQueryParameter(API_KEY_PARAM, apiKey)
            .build()
        val newRequest = request.newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}
