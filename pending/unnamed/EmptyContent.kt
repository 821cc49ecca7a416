package unnamed

/**
 * A shared body with no content that always reports a length of zero.
 */
object EmptyContent : ContentBody.NoBody() {
    private val EMPTY_LENGTH: Long = 0

    override fun getContentLength(): Long = EMPTY_LENGTH

    override fun toString(): String = "EmptyContent"
}
