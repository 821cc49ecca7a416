package unnamed

import kotlinx.atomicfu.atomic

/**
 * The cleaned-slot count lives in the low 16 bits, so maxSlots must stay below 65536 or it would
 * spill into the pointer count.
 */
private const val POINTERS_SHIFT = 16
private const val POINTERS_ONE = 1 shl POINTERS_SHIFT

/**
 * A specialized node for a [ConcurrentLinkedList]. Tracks the pointers to it and its cleaned slots.
 */
internal abstract class Segment<S : Segment<S>>(
    val id: Long,
    prev: S?,
    pointers: Int
) : ConcurrentLinkedListNode<S>(prev) {
    /**
     * Holds the number of pointers to this segment in the upper bits and
     * the number of cleaned slots in the lower [POINTERS_SHIFT] bits.
     */
    private val cleanedAndPointers = atomic(pointers shl POINTERS_SHIFT)

    /**
     * Number of slots in this segment.
     */
    abstract val maxSlots: Int

    /**
     * Tries to increment the number of linked pointers to this segment.
     * Returns `true` on success of `false` if this segment was already removed from the list.
     */
    fun tryIncPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointers.value
            // The value equals maxSlots only with zero pointers and all slots cleaned; refusing
            // here keeps a removed segment from being revived.
            if (cur == maxSlots && !isTail) return false // this segment is removed
            if (cleanedAndPointers.compareAndSet(cur, cur + POINTERS_ONE)) return true
        }
    }

    /**
     * Returns `true` if the segment is logically removed from the list (all its slots are
     * cleaned, it has no pointers and is not a tail segment).
     */
    override val isRemoved: Boolean get() = cleanedAndPointers.value == maxSlots && !isTail

    /**
     * Tries to decrement the number of pointers from to this segment.
     * Returns `true` if this segment is logically removed from the list (it has no pointers
     * and is not a tail segment) or `false` otherwise.
     */
    fun tryDecPointers(): Boolean = cleanedAndPointers.addAndGet(-(1 shl POINTERS_SHIFT)) == maxSlots && !isTail

    /**
     * Increments the number of cleaned slots and removes this segment from the list
     * once all slots are cleaned, no pointers are left and it is not the tail.
     */
    fun incPointers() {
        // Adds 1 to the low bits, which counts one more cleaned slot. Example: maxSlots 32 with 0
        // pointers reaches 32 here.
        if (cleanedAndPointers.incrementAndGet() == maxSlots && !isTail) remove()
    }
}
