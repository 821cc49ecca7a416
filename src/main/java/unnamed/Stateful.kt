/*
 * Declares a type that exposes a readable state value.
 */
package unnamed

interface Stateful {
    val state: State
}
