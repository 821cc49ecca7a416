/*
 * Exposes the SuspendState.COROUTINE_SUSPENDED marker through a static getter that Java can call.
 */
package unnamed

open class CoroutineSupport : IntrinsicsBase() {
    companion object {
        @JvmStatic
        fun getCoroutineSuspended(): Any {
            return SuspendState.COROUTINE_SUSPENDED
        }
    }
}
