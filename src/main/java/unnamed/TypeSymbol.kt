package unnamed

/**
 * A type as the resolver writes it down.
 */
interface TypeSymbol
