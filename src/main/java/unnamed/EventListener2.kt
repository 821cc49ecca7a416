/*
 * Contravariant callback for ChatEvent subtypes, so a general listener accepts narrower events.
 */
package unnamed

interface EventListener2<in EventT : ChatEvent> {
    fun onEvent(event: EventT)
}
