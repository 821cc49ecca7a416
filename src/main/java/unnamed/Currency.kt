package unnamed

import java.util.Locale

/**
 * A currency by its ISO 4217 code. An empty or unknown code gives [DEFAULT] (euro).
 */
data class Currency(val code3: String = "EUR") {

    /** The symbol for the device locale, e.g. "€" for EUR. */
    val symbol: String
        get() = javaCurrency.getSymbol(Locale.getDefault())

    val javaCurrency: java.util.Currency
        get() = java.util.Currency.getInstance(code3)

    companion object {
        val DEFAULT = Currency()

        @get:JvmName("defaultCurrency")
        val default: Currency
            get() = DEFAULT

        fun default(): Currency = DEFAULT

        fun getDefault(): Currency = DEFAULT

        fun fromCode(code: String?): Currency {
            val upper = code?.trim()?.uppercase(Locale.ROOT).orEmpty()
            return if (runCatching { java.util.Currency.getInstance(upper) }.isSuccess) Currency(upper) else DEFAULT
        }
    }
}
