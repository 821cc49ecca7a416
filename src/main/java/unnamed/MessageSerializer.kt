package unnamed

import retrofit2.Retrofit

/**
 * Turns chat socket and API messages into objects and back: [serialize] writes any event or
 * request as JSON text, [parse] reads text into [clazz], and [configureRetrofit] adds the
 * converters the chat API needs.
 */
interface MessageSerializer {
    fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder
    fun <T> parse(raw: String, clazz: Class<T>): T
    fun serialize(any: Any): String
}
