/*
 * Contract for objects that expose an integer type value.
 */
package unnamed

interface Typed {
    val type: Int
}
