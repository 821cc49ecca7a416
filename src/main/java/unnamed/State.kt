package unnamed

/** A state a [Stateful] holder exposes for reading. */
interface State
