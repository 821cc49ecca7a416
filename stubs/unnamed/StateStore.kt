// Stand-in for the Stream Chat client's finite state machine (the client is not served): states
// move by the transitions declared for the current state's class and the event's class.
package unnamed

import kotlin.reflect.KClass

/** Holds a state; [dispatch] moves it by the transition declared for the state and event, else by the unhandled handler. */
class StateStore<S : Any, E : Any> private constructor(
    private var state: S,
    private val transitions: Map<KClass<*>, Map<KClass<*>, S.(E) -> S>>,
    private val unhandled: (S, E) -> S,
) {
    @Synchronized
    fun currentState(): S = state

    @Synchronized
    fun dispatch(event: E) {
        val transition = transitions[state::class]?.get(event::class)
        state = if (transition != null) state.transition(event) else unhandled(state, event)
    }

    class Builder<S : Any, E : Any> {
        private var initial: S? = null
        private var unhandled: (S, E) -> S = { state, _ -> state }
        val transitions = mutableMapOf<KClass<*>, Map<KClass<*>, S.(E) -> S>>()

        fun initialState(state: S) {
            initial = state
        }

        fun unhandled(handler: (S, E) -> S) {
            unhandled = handler
        }

        /** Declares the transitions out of the states of class [T]. */
        inline fun <reified T : S> transitions(block: Transitions<S, E, T>.() -> Unit) {
            transitions[T::class] = Transitions<S, E, T>().apply(block).handlers
        }

        fun build() = StateStore(initial!!, transitions, unhandled)
    }

    class Transitions<S : Any, E : Any, T : S> {
        val handlers = mutableMapOf<KClass<*>, S.(E) -> S>()

        /** In a state of class T, an event of class [V] moves to the state [handler] gives. */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified V : E> on(noinline handler: T.(V) -> S) {
            handlers[V::class] = handler as S.(E) -> S
        }
    }

    companion object {
        fun <S : Any, E : Any> create(block: Builder<S, E>.() -> Unit) = Builder<S, E>().apply(block).build()
    }
}
