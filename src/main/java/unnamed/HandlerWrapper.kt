package unnamed

/** A call validator's handler in the form the validator keeps its handlers. */
interface HandlerWrapper
