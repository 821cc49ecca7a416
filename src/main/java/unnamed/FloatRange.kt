/*
 * Closed range of Float values with value-based equality.
 */
package unnamed

/**
 * A range of values of type `Float`.
 */
public class FloatRange(
    public override val start: Float,
    public override val endInclusive: Float
) : Range<Float> {

    /**
     * Every empty range equals every other empty range, whatever its bounds: 2f..1f equals 5f..0f.
     */
    public override fun equals(other: Any?): Boolean = other is FloatRange &&
            (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    override fun lessThanOrEqual(a: Float, b: Float): Boolean {
        return a <= b;
    }

    override fun contains(value: Float): Boolean = value >= start && value <= endInclusive

    /**
     * Empty ranges all hash to -1, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    /**
     * Uses the negated <= so that a NaN bound also makes the range empty, since any comparison
     * with NaN is false.
     */
    public override fun isEmpty(): Boolean = !(start <= endInclusive)

    public override fun toString(): String = "$start..$endInclusive"
}
