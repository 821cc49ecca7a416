package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads values out of a parsed JSON tree rooted at [root]. Each value is addressed by a tag; [pushTag] enters one,
 * and [currentPrimitive] is the primitive under the current tag.
 */
abstract class JsonTreeDecoder(
    protected val json: JsonConfig,
    private val root: JsonElement,
    protected val polyDiscriminator: String?
) {
    private val tags = ArrayList<String>()

    fun pushTag(tag: String) {
        tags.add(tag)
    }

    abstract fun decodeElement(tag: String): JsonElement

    abstract fun decodeElementIndex(descriptor: SerialDescriptor): Int

    open fun currentPrimitive(): JsonPrimitive =
        (tags.lastOrNull()?.let(::decodeElement) ?: root) as? JsonPrimitive
            ?: throw IllegalStateException("Expected a primitive at ${tags.lastOrNull()}")
}
