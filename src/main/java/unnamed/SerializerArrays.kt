package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Shared empty arrays for descriptors without child or type-parameter serializers.
 */
object SerializerArrays {
    val EMPTY: Array<KSerializer<*>> = arrayOf()
    val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = arrayOf()
}

/** The descriptors as an array; null or empty gives the shared empty one. */
fun List<SerialDescriptor>?.descriptorArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) SerializerArrays.EMPTY_DESCRIPTORS else toTypedArray()
