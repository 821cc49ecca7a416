package unnamed

import java.lang.reflect.Method

open class SuppressionHelper {
    /**
     * This method is safe to call in any environment.
     * If a current platform doesn't support this API, this method does nothing.
     */
    open fun addSuppressedSafe(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no matching method.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    internal object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // The lookup runs once, when ThrowableMethods is first loaded. addSuppressed must take
            // exactly one Throwable parameter.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find {
                it.name == "addSuppressed" && it.parameterTypes.contentEquals(arrayOf(Throwable::class.java))
            }
            getSuppressedMethod = throwableMethods.find { it.name == "getSuppressed" }
        }
    }

    open fun createDelegate(): kotlin.random.Random = FallbackRandomSource()
}
