package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext.Key] base class such that a [CoroutineContext]
 * can test if a given key is equal to a subkey that it stores.
 */
public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    public val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Nested keys collapse to the root base key, so every subkey compares against the same key.
     */
    private val topmostKey: CoroutineContext.Key<*> =
        (baseKey as? AbstractCoroutineContextKey<*, *>)?.topmostKey ?: baseKey

    /**
     * True for this key itself or for its topmost base key.
     */
    public fun a(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key

    public fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
