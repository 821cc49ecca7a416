package unnamed

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
internal constructor
/**
 * Creates CharProgression within the specified bounds of a closed range.
 *
 * The progression starts with the [first] value and goes toward the [last] value not exceeding it.
 * Second and subsequent elements in the progression are produced from the [first] by adding [step] until
 * the [last] bound is reached.
 *
 * @param step the number to add at each step. Must be positive or negative.
 * @throws [IllegalArgumentException] if [step] is zero.
 * @throws [IllegalArgumentException] if [step] == [Int.MIN_VALUE]
 */
(start: kotlin.Char, endInclusive: kotlin.Char, val step: kotlin.Int) :
    kotlin.collections.Iterable<kotlin.Char> {
    init {
        if (step == 0) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        // Apart from zero, which is rejected above, only Int.MIN_VALUE equals its own negation;
        // negating it in toString would overflow.
        if (step == -step) throw kotlin.IllegalArgumentException(
            "Step must be greater than Int.MIN_VALUE to avoid overflow on negation."
        )
    }

    /**
     * The first element in the progression.
     */
    public val first: kotlin.Char = start

    /**
     * The last element in the progression.
     */
    public val last: kotlin.Char = IntProgression.fromClosedRange(start.code, endInclusive.code, step).last.toChar()

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): kotlin.Boolean = if (step > 0) first > last else first < last

    // All empty progressions are equal regardless of bounds or step, e.g. 'b'..'a' equals
    // 'z'..'y'.
    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        other is CharProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Every empty progression hashes to -1, so hashCode agrees with equals.
    override fun hashCode(): kotlin.Int =
        if (isEmpty()) -1 else (31 * (31 * first.code + last.code) + step)

    // A negative step prints as downTo with its magnitude, e.g. 'c' downTo 'a' step 1 for step -1.
    override fun toString(): kotlin.String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    /**
     * Returns an iterator over the progression elements.
     */
    override fun iterator(): CharIterator = kotlin.ranges.CharProgression.fromClosedRange(first, last, step).iterator()

    // An empty companion lets extension functions attach to CharProgression.Companion.
    companion object
}
