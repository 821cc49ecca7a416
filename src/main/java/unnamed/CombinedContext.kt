/*
 * Holds a coroutine context as a left-leaning chain of nodes, each adding one element to the right
 * of its left part. get walks from the rightmost element leftwards, fold visits the leftmost
 * first, and minusKey rebuilds only the nodes it must. Equality ignores order, comparing element
 * counts and membership.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The class representing a [CoroutineContext] of two elements.
 * [CombinedContext] **does not** provide a guarantee that there are at most two elements, but it
 * might have more elements in its tree.
 */
internal class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next else return contains(next as Element)
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    /**
     * Folding left before applying element gives insertion order, so toString renders ((A, B), C)
     * as [A, B, C].
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so this node is reused without
            // allocating.
            newLeft === left -> this
            // Only one element remains, so it is returned alone instead of being wrapped with an
            // empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun size(): Int {
        var cur = this
        // Counting starts at 2 because the innermost node holds two elements; ((A, B), C) steps
        // once and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Summing element hashes matches the order-blind equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
