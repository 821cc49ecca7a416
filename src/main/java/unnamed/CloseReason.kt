/*
 * Pairs a numeric close code with a message and maps known codes to named constants. A code that
 * is not in the enum is kept as its raw number and has no named form.
 */
package unnamed

/**
 *
 * Close reason
 * @constructor Creates a close reason
 *
 * @property code close code, see [CloseReason.CloseCode] for possible values
 * @property message close message
 */
public class CloseReason(public val code: Short, public val message: String) {
    /**
     * Close codes.
     */
    public enum class CloseCode(public val code: Short) {
        NORMAL(1000),
        GOING_AWAY(1001),
        PROTOCOL_ERROR(1002),
        CANNOT_ACCEPT(1003),
        CLOSED_ABNORMALLY(1006),
        NOT_CONSISTENT(1007),
        VIOLATED_POLICY(1008),
        TOO_BIG(1009),
        NO_EXTENSION(1010),
        INTERNAL_ERROR(1011),
        SERVICE_RESTART(1012),
        TRY_AGAIN_LATER(1013);

        public companion object {
            /**
             * An alias, not a new constant, so fromCode(1011) still returns INTERNAL_ERROR.
             */
            public val UNEXPECTED_CONDITION: CloseCode = INTERNAL_ERROR

            /**
             * Built once from all constants; codes not listed, such as 1005, get null.
             */
            private val byCodeMap: Map<Short, CloseCode> = values().associateBy { it.code }
            public fun fromCode(code: Short): CloseCode? {
                return byCodeMap[code]
            }
        }
    }

    /**
     * Service constructor with pre-defined close code [CloseReason.CloseCode]
     */
    public constructor(code: CloseCode, message: String) : this(code.code, message)

    /**
     * Null whenever the raw code is not one of the enum's values.
     */
    public val closeCode: CloseCode?
        get() = CloseCode.fromCode(code)

    /**
     * Compares the raw code and the message, so a reason built from NORMAL equals one built from
     * 1000 with the same text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseReason) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows the constant name when it is known, e.g. NORMAL for 1000, and otherwise the raw
        // number.
        return "CloseReason(reason=${closeCode ?: code}, message=$message)"
    }
}
