/*
 * A segment of atomically updated slots for a semaphore, chained to the previous segment through
 * Segment; its slot array and maxSlots share one size constant.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    /**
     * Slots start null, and fillSlot writes the placeholder.
     */
    val semaphores = AtomicReferenceArray<Any?>(SemaphoreSupport.SEMAPHORE_WITH_STATE_SEGMENT_SIZE)

    /**
     * Stores the handler placeholder in slot [index], then calls [incPointers].
     */
    fun fillSlot(index: Int) {
        val hp = SemaphoreSupport.HANDLER_PLACEHOLDER
        @Suppress("UNCHECKED_CAST")
        semaphores.set(index, hp)
        incPointers()
    }

    override val maxSlots = SemaphoreSupport.SEMAPHORE_WITH_STATE_SEGMENT_SIZE
    override fun toString() = "SemaphoreSegment[id=${id}, hashCode=${hashCode()}]"
}
