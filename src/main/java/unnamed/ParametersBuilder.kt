package unnamed

/**
 * Gathers query parameters, names compared without case, into read-only [StringValues].
 */
class ParametersBuilder : StringValuesBuilder(true) {
    fun build(): StringValues = CaseAwareStringValues(true, headersMap)
}
