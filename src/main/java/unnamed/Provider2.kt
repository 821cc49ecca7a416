/*
 * A contract for a source that returns a ProvidedValue from provide.
 */
package unnamed

interface Provider2 {
    fun provide(): ProvidedValue
}
