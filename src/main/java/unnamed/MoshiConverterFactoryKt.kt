/*
 * Wraps a MoshiConverterFactory in a plain Retrofit Converter.Factory that delegates every
 * converter lookup to it and re-wraps only the response body converter.
 */
package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

internal fun MoshiConverterFactory.asConverterFactory(): Converter.Factory {
    return object : Converter.Factory() {

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // The !! makes a null result from Moshi throw NullPointerException here instead of
            // returning null.
            val converter = this@asConverterFactory.responseBodyConverter(type, annotations, retrofit)!!
            // The wrapper converts through the Moshi converter and returns its result typed as
            // Any.
            return Converter<ResponseBody, Any> { value ->
                converter.convert(value)
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            // Request and string lookups pass straight through, so a null from Moshi is returned
            // unchanged.
            return this@asConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }

        override fun stringConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, String>? {
            return this@asConverterFactory.stringConverter(type, annotations, retrofit)
        }
    }
}
