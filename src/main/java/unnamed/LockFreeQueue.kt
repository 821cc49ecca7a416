/*
 * Keeps a chain of LockFreeQueueCore segments, starting with one of capacity 8, and moves _cur
 * forward by compare-and-set when the current core cannot serve a call. offer, poll and close each
 * loop until a core answers, so racing threads simply re-read _cur.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = LockFreeQueueCore<E>(8, singleConsumer)

    fun offer(element: E): Boolean {
        while (true) {
            val cur = this._cur as LockFreeQueueCore<E>
            // tryAdd codes: 0 means added, 1 means advance to the next core and retry, and 2 means
            // offer returns false.
            when (cur.tryAdd(element)) {
                0 -> return true
                // LockFreeQueueCore is full or frozen: move on to the next one
                1 -> curUpdater.compareAndSet(this, cur, cur.next())
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = this._cur as LockFreeQueueCore<E>
            if (cur.close()) return
            // A failed compare-and-set means another thread already advanced _cur, and the loop
            // re-reads it.
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun poll(): E? {
        while (true) {
            val cur = this._cur as LockFreeQueueCore<E>
            val res = cur.poll()
            // Any result other than the FROZEN sentinel is returned, null included. FROZEN makes
            // the loop advance instead.
            if (res !== LockFreeQueueCore.FROZEN) return res as E?
            curUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * Counts only the current core, not the whole chain.
     */
    fun size(): Int = (this._cur as LockFreeQueueCore<E>).size()

    companion object {
        @JvmField
        val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java,
            Any::class.java,
            "_cur"
        )
    }
}
