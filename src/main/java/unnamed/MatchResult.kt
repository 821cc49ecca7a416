package unnamed

/**
 * Implementations provide range, value, groups, groupValues and next(). The destructured getter
 * builds a new wrapper around this match on every access.
 */
interface MatchResult {
    /**
     * The range of indices in the original string where match was captured.
     */
    val range: IntRange

    /**
     * The substring from the input string captured by this match.
     */
    val value: String

    /**
     * The groups captured by this match.
     */
    val groups: MatchGroupCollection

    /**
     * A [MatchResult.Destructured] instance wrapping this match.
     */
    val destructured: MatchResult.Destructured
        get() = MatchResult.Destructured(this)

    /**
     * A list of the matched group values.
     */
    val groupValues: List<String>

    /**
     * Returns the next match, if any.
     */
    fun next(): MatchResult?

    class Destructured(val match: MatchResult)
}
