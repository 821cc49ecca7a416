package unnamed

/**
 * A container of nested declarations.
 */
interface ContainerBase
