package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token (from the settings, read on each request) as "Authorization: Bearer";
 * requests before a session exists go without it.
 */
class AuthHeaderInterceptor(private val settings: AppSettings) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = settings.token
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
