package unnamed

import java.math.BigDecimal

/*
 * Number checks shared by models and views. Zero is the "unset" value of a count, id or rating.
 */

val Int.isPositive: Boolean
    @JvmName("isPositiveValue") get() = this > 0

fun Int.isPositive(): Boolean = this > 0

fun Int.isMoreThanOne(): Boolean = this > 1

/** [isMoreThanOne] under the name screens call it. */
fun Int.isMultiple(): Boolean = isMoreThanOne()

/** A quantity there is some of: [isPositive] under the name screens call it. */
fun Int.isAvailable(): Boolean = isPositive()

fun Long.isPositive(): Boolean = this > 0

/** At least [min]: 2 and 3 are at least 2, 1 is not. */
fun Int.isAtLeast(min: Int): Boolean = this >= min

fun Float.isPositive(): Boolean = this > 0f

fun BigDecimal.isPositive(): Boolean = signum() > 0

val Int.isZero: Boolean
    @JvmName("isZeroValue") get() = this == 0

fun Int.isZero(): Boolean = this == 0

fun BigDecimal.isZero(): Boolean = signum() == 0

fun Int.isSet(): Boolean = this != 0

val Int.isSet: Boolean
    @JvmName("isSetValue") get() = isSet()

fun Float.isUnset(): Boolean = this == 0f
fun Long.isUnset(): Boolean = this == 0L

/** The number this text holds, or null when it is not one ("12", "1.5" parse; "12a" does not). */
fun String.numberOrNull(): java.math.BigDecimal? = trim().toBigDecimalOrNull()

/** A quantity worth acting on: at least one unit. */
fun Int.isValidQuantity(): Boolean = this > 0

fun Int?.orZero(): Int = this ?: 0

fun BigDecimal?.orZero(): BigDecimal = this ?: BigDecimal.ZERO

fun Int.isGreaterThan(other: Int): Boolean = this > other

/** An id like Android's view ids: positive, never [android.view.View.NO_ID] (-1) or 0. */
fun Int.isValidAndroidViewId(): Boolean = this > 0

/** An id other than -1, the models' and settings' "no id" value. */
fun Int.isDifferentFromNull(): Boolean = this != -1

/** Exactly one, e.g. a list of one cart. */
val Int.isSingle: Boolean
    @JvmName("isSingleValue") get() = this == 1

fun Int.isSingle(): Boolean = this == 1

/** An index of -1 (not found) or no value at all. */
val Int?.isAbsent: Boolean
    get() = this == null || this == -1

/** An index other than -1 (found). */
val Int.isPresent: Boolean
    get() = this != -1

/** The text as a number; anything that is not one is 0. */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

fun Any.toStr(): String = toString()

/** A quantity not chosen yet: zero or the pickers' unset Int.MIN_VALUE. */
fun isUnset(quantity: Int): Boolean = quantity <= 0

/** A quantity one less is still a quantity (down to zero, which removes the item). */
fun canDecrement(quantity: Int): Boolean = quantity > 0

fun isOne(quantity: Int): Boolean = quantity == 1

fun isAboveOne(quantity: Int): Boolean = quantity > 1
