package unnamed

/**
 * A model whose amounts are in [currency]; Gson reads that field first (CurrencyTypeAdapterFactory).
 */
interface CurrencyAware {
    val currency: Currency
}
