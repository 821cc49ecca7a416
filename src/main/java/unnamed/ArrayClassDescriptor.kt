/*
 * Describes Kotlin arrays for serialization as a list-like collection of the given element
 * descriptor, with the serial name kotlin.Array.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class ArrayClassDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.Array"
}
