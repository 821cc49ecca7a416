package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Allows a wrapped sequence to be iterated only once. The atomic getAndSet hands the sequence to
 * exactly one iterator call, even across threads. Every later call finds null and throws
 * IllegalStateException.
 */
public class OnceSequence<out T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
