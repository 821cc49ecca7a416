package unnamed

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends OkHttp's request and response log lines to [Timber].
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.forest.d(message)
    }
}
