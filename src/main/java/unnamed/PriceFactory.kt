package unnamed

import java.math.BigDecimal

/**
 * Builds and checks prices. A price "has an amount" when it is above zero; only such prices are
 * shown (e.g. a promotion's previous price).
 */
object PriceFactory {
    fun create(amount: BigDecimal, currency: Currency): Money = Money(amount, currency)

    /** True when [money] is a price worth showing. */
    fun create(money: Money): Boolean = hasAmount(money)

    fun hasAmount(money: Money?): Boolean = money?.hasAmount().orFalse()

    fun currencyOrDefault(currency: Currency?): Currency = currency ?: Currency.default

    /** The whole units of [money], rounded down (e.g. 12 for 12.99). */
    fun getPriceLevel(money: Money): Int = money.amount.toInt()
}
