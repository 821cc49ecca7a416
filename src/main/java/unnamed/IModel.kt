package unnamed

/**
 * A catalogue model: identified by its uuid, priced in its currency.
 */
interface IModel : Validatable, CurrencyAware
