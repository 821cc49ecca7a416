/*
 * A map descriptor named as kotlin.collections.HashMap for the given key and value descriptors.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashMapDescriptor(
   keyDesc: SerialDescriptor,
   valueDesc: SerialDescriptor
) : MapLikeDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc)
