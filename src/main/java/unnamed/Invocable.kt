package unnamed

/**
 * Something that can be called with parameters() as its parameter list.
 */
interface Invocable<out T> {
    fun parameters(): List<Any?>
}
