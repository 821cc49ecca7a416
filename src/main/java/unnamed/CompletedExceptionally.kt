package unnamed

/**
 * The final state of work that failed or was cancelled with [cause].
 */
open class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "${DebugStrings.classSimpleName(this)}[$cause]"
}
