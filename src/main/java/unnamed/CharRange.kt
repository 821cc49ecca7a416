/*
 * Inclusive Char range stepping by 1, whose start and endInclusive are read back from the
 * progression's first and last.
 */
package unnamed

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {

    override val start: Char get() = first

    override val endInclusive: Char get() = last

    /**
     * All empty ranges compare equal whatever their bounds, e.g. 'b'..'a' equals EMPTY.
     */
    override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * Empty ranges share hash -1 so equal empty ranges also hash alike.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

    override fun isEmpty(): Boolean = first > last

    override operator fun contains(value: Char): Boolean = first <= value && value <= last
}
