package unnamed

/**
 * Scoped component that hands out a ClientCall through getResult.
 */
interface ResultProvider : ScopedComponent {
    fun getResult(): ClientCall
}
