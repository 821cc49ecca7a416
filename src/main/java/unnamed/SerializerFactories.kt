package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The generated serializer of [type]; throws when the class is not serializable. */
@OptIn(InternalSerializationApi::class)
fun createSerializerOf(type: KClass<*>): KSerializer<*> = type.serializer()

/** The serializer of the full [kotlinType], type arguments and nullability included, from [module]. */
fun createNullableObjectSerializer(module: SerializersModule, kotlinType: KType): KSerializer<*> =
    module.serializer(kotlinType)
