/*
 * A single shared content object with no body that always reports a length of zero.
 */
package unnamed

object EmptyContent : ContentBody.NoBody() {
    private val EMPTY_LENGTH: Long = 0

    override val contentLength: Long get() = EMPTY_LENGTH

    override fun toString(): String = "EmptyContent"
}
