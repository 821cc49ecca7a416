package unnamed

class FixedTaskMode(private val taskMode: Int) : Tracker {
    /**
     * Always returns the constructor value; clear leaves it unchanged.
     */
    override fun size(): Int = taskMode
    override fun clear() = Unit
}
