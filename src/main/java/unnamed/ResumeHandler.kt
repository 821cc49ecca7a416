package unnamed

/**
 * What happens when something resumes a continuation that must not be resumed: it fails with
 * [message].
 */
class ResumeHandler(private val message: String) {
    fun handle(): Nothing = throw IllegalStateException(message)

    companion object {
        val DEFAULT = ResumeHandler("This continuation is already complete")
    }
}
