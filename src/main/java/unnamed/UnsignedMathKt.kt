/*
 * Implements unsigned comparison, division, conversion to Double and string formatting on the bits
 * of plain signed Int and Long values.
 */
package unnamed

/**
 * Flipping the sign bit maps unsigned order onto signed order: -1 (0xFFFFFFFF) becomes
 * Int.MAX_VALUE and so outranks 1.
 */
public fun compareUnsignedInt(v1: Int, v2: Int): Int =
    (v1 xor Int.MIN_VALUE).compareTo(v2 xor Int.MIN_VALUE)

public fun compareUnsignedLong(v1: Long, v2: Long): Int =
    (v1 xor Long.MIN_VALUE).compareTo(v2 xor Long.MIN_VALUE)

public fun divideUnsignedInt(dividend: Int, divisor: Int): UInt =
    (dividend.toLong().and(0xFFFFFFFFL).div(divisor.toLong().and(0xFFFFFFFFL))).toInt().toUInt()

public fun divideUnsignedLong(dividend: Long, divisor: Long): ULong {
    // A negative divisor is at least 2^63 as an unsigned value, so the quotient can only be 0 or
    // 1.
    if (divisor < 0L) return if (compareUnsignedLong(dividend, divisor) < 0) 0UL else 1UL
    if (dividend >= 0) return (dividend / divisor).toULong()
    val quotient = ((dividend ushr 1) / divisor) shl 1
    val rem = dividend - quotient * divisor
    return (quotient + if (compareUnsignedLong(rem, divisor) >= 0) 1 else 0).toULong()
}

public fun unsignedLongToDouble(x: Long): Double = ((x ushr 11) * 2048.0) + (x and 0x7FF)

public fun toUnsignedStringRadix(value: Long, radix: Int): String {
    return if (value >= 0) {
        value.toString(radix)
    } else {
        // Halve first so the division stays in the signed range; after the
        // correction below the remainder is a single digit.
        var quotient = (value ushr 1) / radix shl 1
        // For -1 and radix 10 the quotient is 1844674407370955160 and the remainder 15, corrected
        // to 1844674407370955161 and 5, giving 18446744073709551615.
        var remainder = value - quotient * radix

        if (remainder >= radix) {
            remainder -= radix
            quotient += 1
        }

        val r = quotient.toString(radix)
        val x = remainder.toString(radix)

        r + x
    }
}

public fun toUnsignedString(value: Long): String =
    toUnsignedStringRadix(value, 10)
