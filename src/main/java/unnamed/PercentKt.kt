/*
 * Returns this as a percentage of base, zero if either is zero; e.g., 1 of 3 gives 33.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.percentOf(base: BigDecimal): BigDecimal {
    return if(this.isZero() or base.isZero()) {
        BigDecimal.ZERO
    } else {
        this.multiply(BigDecimal.valueOf(100)).divide(base, RoundingMode.HALF_UP)
    }
}
