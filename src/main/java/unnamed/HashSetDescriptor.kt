/*
 * Describes HashSet as list-like, differing from its base only in the reported serial name.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class HashSetDescriptor(elementDesc: SerialDescriptor) :
    ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.collections.HashSet"
}
