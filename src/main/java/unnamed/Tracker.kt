/*
 * Declares something that can be cleared and reports its size.
 */
package unnamed

interface Tracker {

    fun clear()

    val size: Int

}
