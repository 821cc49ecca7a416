package unnamed

/**
 * Appends [parameters] to this builder, decoding names and values.
 */
private fun StringValuesBuilder.appendParameters(parameters: StringValuesBuilder) {
    parameters.names().forEach { name ->
        val values = parameters.getAll(name).orEmpty()
        // Only values treat '+' as a space: value "a+b" becomes "a b", while name "a+b" stays
        // "a+b".
        appendAll(name.decodeURLQueryComponent(), values.map { it.decodeURLQueryComponent(plusIsSpace = true) })
    }
}

/**
 * Appends [parameters] to this builder, encoding names and values.
 */
private fun StringValuesBuilder.appendEncodedParameters(parameters: StringValues) {
    parameters.names().forEach { name ->
        val values = parameters.getAll(name).orEmpty()
        appendAll(name.encodeURLParameter(), values.map { it.encodeURLParameterValue() })
    }
}

/**
 * Build a [Parameters] instance from [parameters], decoding names and values.
 */
public fun buildParameters(parameters: StringValuesBuilder): Parameters = ParametersBuilder().apply { appendParameters(parameters) }.build()

/**
 * Build a [ParametersBuilder] from [parameters], encoding names and values.
 */
public fun buildEncodedParameters(parameters: StringValues): ParametersBuilder = ParametersBuilder().apply { appendEncodedParameters(parameters) }
