/*
 * Wraps an sdkAuthError value and delegates toString, equals and hashCode to it, so two wrappers
 * are equal exactly when their wrapped values are.
 */
package unnamed

class SdkAuthFailure(private val sdkAuthError: bo.app.t4) {

    override fun toString(): String {
        return sdkAuthError.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkAuthFailure) return false
        if (sdkAuthError != other.sdkAuthError) return false
        return true
    }

    override fun hashCode(): Int {
        return sdkAuthError.hashCode()
    }
}
