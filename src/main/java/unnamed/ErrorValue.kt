/*
 * Represents an error as a Value over Unit where reading value always throws; ErrorMessageValue
 * turns its message into an error type.
 */
package unnamed

abstract class ErrorValue : Value<Unit>(Unit) {
    override val value: Unit
    get() = throw UnsupportedOperationException()

    class ErrorMessageValue(val message: String) : ErrorValue() {
        override fun toKotlinType(module: ModuleDescriptor): KotlinType =
            ErrorUtils.createErrorType(message)

        override fun toString() = message
    }

    companion object {
        fun createErrorValue(message: String): ErrorValue =
            ErrorMessageValue(message)
    }
}
