/*
 * Tracker whose size is always the constructor value; clearing does nothing.
 */
package unnamed

class FixedTaskMode(private val taskMode: Int) : Tracker {
    override val size: Int get() = taskMode
    override fun clear() = Unit
}
