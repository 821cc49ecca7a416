package unnamed

/**
 * An open class that extends [CompatCore] without adding members of its own.
 */
public open class CompatBase : CompatCore()
