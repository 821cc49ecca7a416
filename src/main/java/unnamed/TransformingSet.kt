package unnamed

/**
 * A live view of [delegate] with every element converted on the way out ([convert]) and back on
 * the way in ([convertTo]); changes go straight through to the delegate.
 */
internal class TransformingSet<From, To>(
    private val delegate: MutableSet<From>,
    private val convert: From.() -> To,
    private val convertTo: To.() -> From
) : AbstractMutableSet<To>() {
    override val size: Int get() = delegate.size

    override fun add(element: To): Boolean = delegate.add(element.convertTo())

    override fun contains(element: To): Boolean = delegate.contains(element.convertTo())

    override fun remove(element: To): Boolean = delegate.remove(element.convertTo())

    override fun iterator(): MutableIterator<To> = object : MutableIterator<To> {
        private val source = delegate.iterator()

        override fun hasNext(): Boolean = source.hasNext()

        override fun next(): To = source.next().convert()

        override fun remove() = source.remove()
    }
}
