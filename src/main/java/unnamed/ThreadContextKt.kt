package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** Returned by updateThreadContext when the context has no thread context elements. */
internal val NO_THREAD_ELEMENTS = BracketedText("NO_THREAD_ELEMENTS")

/**
 * Installs every ThreadContextElement of [context] on the current thread and returns what they
 * replaced, for restoreThreadContext.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val elements = context.fold(ArrayList<ThreadContextElement<Any?>>()) { acc, element ->
        if (element is ThreadContextElement<*>) acc.add(element as ThreadContextElement<Any?>)
        acc
    }
    if (elements.isEmpty()) return NO_THREAD_ELEMENTS
    return elements.map { ThreadState(it, it.updateThreadContext(context)) }
}

/** Puts back, in reverse order, what updateThreadContext replaced. */
@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    (oldState as List<ThreadState>).asReversed().forEach { it.element.restoreThreadContext(context, it.value) }
}

private class ThreadState(val element: ThreadContextElement<Any?>, val value: Any?)
