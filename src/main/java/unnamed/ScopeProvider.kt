package unnamed

/**
 *  Interface for providing some [Scope] instance.
 */
fun interface ScopeProvider {
    /**
     * As a fun interface, a lambda can supply the scope.
     */
    fun scope(): Scope
}
