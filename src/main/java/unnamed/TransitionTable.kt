/*
 * Holds transition functions keyed by declaration; handlerMap returns that same map typed as
 * read-only.
 */
package unnamed

import kotlin.Function2 as Transition

internal class TransitionTable<STATE, EVENT, S : STATE> {

    val handlers = mutableMapOf<Declaration<out EVENT>, Transition<STATE, EVENT, STATE>>()

    val handlerMap: Map<Declaration<out EVENT>, Transition<STATE, EVENT, STATE>>
        get() = handlers
}
