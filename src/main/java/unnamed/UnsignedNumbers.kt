/*
 * Tells whether a descriptor is one of the four unsigned number types, which are described as
 * inline.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal val UNSIGNED_TYPES = setOf(
    UInt.serializer().descriptor,
    ULong.serializer().descriptor,
    UByte.serializer().descriptor,
    UShort.serializer().descriptor
)

internal fun SerialDescriptor.isUnsignedNumber(): Boolean {
    return isInline && UNSIGNED_TYPES.contains(this)
}
