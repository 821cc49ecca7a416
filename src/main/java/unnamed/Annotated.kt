package unnamed

/**
 * Marks declarations that are annotated elements.
 */
interface Annotated
