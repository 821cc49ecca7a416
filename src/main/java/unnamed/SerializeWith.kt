/*
 * Marks a class, visibly at runtime, with a serializer class, defaulting to KSerializer itself.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SerializeWith(val with: KClass<out KSerializer<*>> = KSerializer::class)
