/*
 * Returns a new map that keeps only the attributes whose key is non-blank and at most 200
 * characters and whose value is at most 10,000 characters. Each dropped entry is logged and the
 * input map is left unchanged.
 */
package unnamed

/**
 * Removes session attributes whose key or value fails validation.
 */
internal class SessionAttributeFilter {

    fun filterAttributes(sessionAttributes: Map<String, String>): Map<String, String> {
        return sessionAttributes.filterTo(mutableMapOf()) { entry ->
            isEntryValid(entry)
        }
    }

    private fun isKeyValid(key: String) = key.isNotBlank() && key.length <= Defaults.KEY_MAX_LENGTH

    private fun isEntryValid(entry: Map.Entry<String, String>): Boolean {
        return if (isKeyValid(entry.key) && isValueValid(entry.value)) {
            true
        } else {
            Timber.d("Session Attribute {${entry.key}} removed as it failed validation")
            false
        }
    }

    /**
     * Empty values pass, while a value of 10,001 characters is dropped.
     */
    private fun isValueValid(value: String) = value.length <= Defaults.VALUE_MAX_LENGTH

    private companion object Defaults {
        const val KEY_MAX_LENGTH = 200
        const val VALUE_MAX_LENGTH = 10_000
    }
}
