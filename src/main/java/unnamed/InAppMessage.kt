package unnamed

/**
 * An in-app marketing message, as handed to an [InAppImageLoader].
 */
interface InAppMessage
