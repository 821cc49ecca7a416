package unnamed

/**
 * What a [Provider2] hands out.
 */
interface ProvidedValue
