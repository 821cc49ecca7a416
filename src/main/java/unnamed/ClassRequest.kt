package unnamed

/**
 * A request to find one class.
 */
interface ClassRequest
