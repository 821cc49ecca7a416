package unnamed

/**
 * Pushes events of type TYPE to a view; send returns nullable Unit.
 */
interface ContentView<TYPE> {
    fun send(event: TYPE): Unit? = event?.let(::handleState)

    /** The typed form of [handleEvent] a screen may override instead. */
    fun handleState(event: TYPE) = accept(event)

    /** The typed form of [send] the order's products screen overrides. */
    fun accept(event: TYPE) = handleEvent(event as Any)

    /** The untyped form of [send] a screen may override instead. */
    fun handleEvent(o: Any) = renderEffect(o)

    /** The form of [handleEvent] a screen may override instead. */
    fun renderEffect(viewEffect: Any) {}

    /** [send] under the names presenters call it. */
    fun updateContent(event: TYPE) = send(event)

    fun onEvent(event: TYPE) = send(event)
}
