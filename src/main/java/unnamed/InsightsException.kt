package unnamed

/**
 * Base class for the errors raised by Insights.
 */
sealed class InsightsException(override val message: String? = null) : Exception(message) {
	/**
	 * Raised when Insights.shared is used before Insights.register has been called.
	 */
	class NotRegisteredException :
		InsightsException("You need to call Insights.register before Insights.shared")
}
