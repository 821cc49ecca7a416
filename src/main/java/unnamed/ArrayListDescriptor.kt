/*
 * Describes an ArrayList to serialization as a list-like descriptor with a fixed serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayListDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.collections.ArrayList"
}
