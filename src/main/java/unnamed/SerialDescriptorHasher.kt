/*
 * Combines a descriptor's serial name, type parameters and each element's serial name and kind
 * into one hash, the same fields GeneratedSerialDescriptor2.equals compares.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

/** Computes [SerialDescriptor.hashCode] that is compatible with structure of the descriptor and stored type parameters */
internal object SerialDescriptorHasher {

    fun computeHash(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode() * 31 + typeParams.contentHashCode()
        var elementNamesHash = 1
        var elementsHash = 1
        // Names and kinds go into separate running hashes, each starting at 1, and are folded in
        // after the loop.
        for (element in descriptor.elementDescriptors) {
            elementNamesHash = 31 * elementNamesHash + element.serialName.hashCode()
            elementsHash = 31 * elementsHash + element.kind.hashCode()
        }
        result = 31 * result + elementNamesHash
        result = 31 * result + elementsHash
        return result
    }
}
