/*
 * Picks a kotlinx.serialization serializer for a runtime value by inspecting it. Lists, sets and
 * maps are resolved from their elements. Other values come from the module's contextual
 * serializers, falling back to createSerializerOf. serializerForValue and serializerForCollection
 * call each other, which handles nested collections. serializerForTypeInfo works from static type
 * information instead of a value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule

internal fun serializerForCollection(
    collection: Collection<*>,
  module: SerializersModule,
): KSerializer<*> {
    // Nulls are dropped before lookup and serializers are deduplicated by serial name, so [1, 2,
    // null] yields a single serializer.
    val elementSerializers = collection.filterNotNull().map { serializerForValue(value = it, module = module) }.distinctBy { it.descriptor.serialName }
  if (elementSerializers.size > 1)
    error("Serializing collections of different element types is not yet supported. Selected serializers: ${elementSerializers.map { it.descriptor.serialName }}")
  // An empty or all-null collection falls back to the String serializer.
  val selector = elementSerializers.singleOrNull() ?: String.serializer()
  when {
    selector.descriptor.isNullable -> return selector
    // For example, [1, null] gets the element serializer made nullable, because nulls were
    // filtered out before the lookup.
    collection.any { it == null } -> return selector.nullable
    else -> return selector
  }
}
internal fun serializerForValue(value: Any, module: SerializersModule): KSerializer<Any> {
  // An array takes the serializer of its first element, and only an empty array gets a
  // list-of-String serializer.
  @Suppress("UNCHECKED_CAST") return when (value) {
    is List<*> -> ListSerializer(
      serializerForCollection(collection = value, module = module)
    )
    is Array<*> -> value.firstOrNull()?.let { serializerForValue(value = it, module = module) } ?: ListSerializer(elementSerializer = String.serializer())
    is Set<*> -> SetSerializer(
      serializerForCollection(collection = value, module = module)
    )
    is Map<*, *> -> MapSerializer(
      serializerForCollection(collection = value.keys, module = module),
      serializerForCollection(collection = value.values, module = module)
    )
    else -> module.getContextual(value::class) ?: createSerializerOf(type = value::class)
  } as KSerializer<Any>
}
/**
 * A Kotlin type with type arguments goes to createNullableObjectSerializer. Otherwise the module's
 * contextual serializer for the class is tried before createSerializerOf.
 */
internal fun serializerForTypeInfo(typeInfo: TypeInfo, module: SerializersModule): KSerializer<*> = typeInfo.kotlinType?.takeIf { it.arguments.isNotEmpty() }?.let { createNullableObjectSerializer(module = module, kotlinType = it) } ?: module.getContextual(typeInfo.type) ?: createSerializerOf(type = typeInfo.type)
