package unnamed

/**
 * A model shown with pictures.
 */
interface IPicture
