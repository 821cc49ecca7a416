/*
 * An immutable, map-like context keyed by Key, in which each Element is also a context that holds
 * only itself. get, fold and minusKey are the primitives that plus builds on. plus merges two
 * contexts so that any ContinuationInterceptor ends up outermost.
 */
package unnamed

public interface CoroutineContext {
    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public operator fun plus(context: CoroutineContext): CoroutineContext {
        // Adding an empty context returns the receiver itself, with no new objects created.
        if (context === EmptyCoroutineContext) return this
        // Each element replaces one with the same key; the interceptor is kept as the outermost element
        return context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // If removing the key leaves nothing, the element alone becomes the result and is not
            // wrapped.
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    // Example: acc = (Job, Interceptor) and element = Name gives left = Job, so
                    // the result is ((Job, Name), Interceptor).
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }

    public fun minusKey(key: Key<*>): CoroutineContext

    public interface Element : CoroutineContext {
        public override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        /**
         * A lone element calls operation exactly once, with itself as the argument.
         */
        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        public val key: Key<*>
    }

    public interface Key<E : Element>
}
