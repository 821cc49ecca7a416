package unnamed

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Adds the header when [value] is set; null adds nothing. */
fun RequestBuilder.addHeader(name: String, value: Any?) {
    value?.let { headers.append(name, it.toString()) }
}

/** Adds a URL query parameter; null adds the name alone. */
fun RequestBuilder.addQueryParam(name: String, value: Any?) {
    options.parameters.append(name, value?.toString().orEmpty())
}

fun RequestBuilder.setBody(body: Any) {
    this.body = body
}

/** The type the body is serialized as; null leaves it to the body itself. */
fun RequestBuilder.setBodyType(type: BodyTypeInfo?) {
    tagValue = type
}

/** The body type of [type], from its Java and Kotlin forms. */
fun typeWrapper(reifiedType: Type, type: KClass<*>, kotlinType: KType?): BodyTypeInfo =
    BodyTypeInfo(type, reifiedType, kotlinType)
