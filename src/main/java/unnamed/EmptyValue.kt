/*
 * Holds a nullable locked object, whose string form reads Empty[value].
 */
package unnamed

internal class EmptyValue(@JvmField val locked: Any?) {

    override fun toString(): String = "Empty[$locked]"

}
