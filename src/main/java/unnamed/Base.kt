package unnamed

/**
 * Sealed, so a when over its subclasses can be exhaustive.
 */
internal sealed class Base
