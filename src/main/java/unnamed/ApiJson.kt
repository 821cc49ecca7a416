package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The help-desk SDK's JSON parser: Moshi with its Kotlin adapter factory.
 */
class JsonParser2(val moshi: Moshi) {
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    /**
     * An adapter for [rawType] with the type arguments [typeArguments], e.g. Map of String to String.
     */
    fun <T> adapter(rawType: Class<*>, vararg typeArguments: Type): JsonAdapter<T> =
        moshi.adapter(Types.newParameterizedType(rawType, *typeArguments))

    fun <T> forClass(type: Class<T>): JsonAdapter<T> = adapter(type)
}

typealias JsonParser = JsonParser2

fun <T> JsonAdapter<T>.parse(json: String): T? = fromJson(json)

typealias JsonName = com.squareup.moshi.Json

/**
 * The one parser the SDK shares. moshi-kotlin (a dependency in the pom) is looked up by name so
 * that the class path of the fast compile check needs no change.
 */
object ApiJson {
    val parser = JsonParser2(
        Moshi.Builder()
            .add(Class.forName("com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory")
                .getDeclaredConstructor().newInstance() as JsonAdapter.Factory)
            .build()
    )
}

object JsonAdapterProvider {
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = ApiJson.parser.adapter(type)
}
