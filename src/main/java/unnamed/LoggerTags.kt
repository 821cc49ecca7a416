/*
 * Declares two attribute keys, one typed to CallLogger and one to Unit.
 */
package unnamed

val CALL_LOGGER_TAG: AttributeKey<CallLogger> = AttributeKey("CallLogger")
val DISABLE_LOGGING_TAG: AttributeKey<Unit> = AttributeKey("DisableLogging")
