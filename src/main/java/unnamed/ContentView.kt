package unnamed

/**
 * Pushes events of type TYPE to a view; send returns nullable Unit.
 */
interface ContentView<TYPE> {
    fun send(event: TYPE): Unit?
}
