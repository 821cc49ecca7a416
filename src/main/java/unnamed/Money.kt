package unnamed

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * An amount in a currency. Formatting uses the device locale with the currency's digits,
 * e.g. "€12.50" for 12.5 EUR in en-US.
 */
data class Money(
    val amount: BigDecimal = BigDecimal.ZERO,
    override val currency: Currency = Currency.default
) : CurrencyAware {

    val isPositive: Boolean
        @JvmName("isPositiveValue") get() = amount.signum() > 0

    val isZero: Boolean
        @JvmName("isZeroValue") get() = amount.signum() == 0

    /** Set means non-zero, like the other numbers' [isSet]. */
    val isSet: Boolean
        @JvmName("isSetValue") get() = !isZero

    fun isPositive(): Boolean = isPositive

    fun isZero(): Boolean = isZero

    fun format(): String = NumberFormat.getCurrencyInstance().run {
        currency = this@Money.currency.javaCurrency
        format(amount.setScale(maximumFractionDigits, RoundingMode.HALF_UP))
    }

    val formatted: String
        get() = format()

    fun formatted(): String = format()

    fun toFormattedString(): String = format()

    fun withCurrency(currency: Currency): Money = copy(currency = currency)

    companion object {
        fun zero(currency: Currency = Currency.default): Money = Money(BigDecimal.ZERO, currency)
    }
}

/** A price worth showing: above zero. */
fun Money.hasAmount(): Boolean = isPositive

fun moneyOf(amount: BigDecimal, currency: Currency): Money = Money(amount, currency)

/** The given money, or zero in [currency] when it is null. */
fun moneyOrZero(money: Money?, currency: Currency): Money = money ?: Money.zero(currency)

fun BigDecimal.toMoney(currency: Currency): Money = Money(this, currency)

/** An amount to show: non-zero. */
fun Money.isPresent(): Boolean = isSet

fun Money.isGreaterThanZero(): Boolean = isPositive

/** Nothing to pay: zero. */
fun Money.isFree(): Boolean = isZero

/** The same amount in [currency]; a missing price is zero. */
fun Money?.convert(currency: Currency): Money = (this ?: Money()).withCurrency(currency)
