package unnamed

/**
 * The trailing headers sent after a body.
 */
class Trailers private constructor(values: Map<String, List<String>>) : CaseAwareStringValues(true, values), Headers2 {
    companion object {
        fun empty(): Trailers = Trailers(emptyMap())
    }
}
