package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Descriptor of a LinkedHashSet: a list of [elementDesc] elements.
 */
internal class LinkedHashSetDescriptor(elementDesc: SerialDescriptor) : ListLikeDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.collections.LinkedHashSet"
}
