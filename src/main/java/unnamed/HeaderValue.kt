/*
 * Header value with its parameters, deriving a quality from them.
 */
package unnamed

data class HeaderValue(val value: String, val params: List<HeaderParam> = emptyList()) {
    /**
     * q=0.5 gives 0.5; a missing q, an unparsable q or an out-of-range q such as 2 gives 1.0.
     */
    val quality: Double = params.firstOrNull { it.name == "q" }?.value?.toDoubleOrNull()?.takeIf { it in 0.0..1.0 } ?: 1.0

    /**
     * The [value] without its [params].
     */
    val rawValue: String
        get() = value
}
