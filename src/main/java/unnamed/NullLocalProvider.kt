/*
 * Default factory for an ImageLoader2 composition local; it always yields null.
 */
package unnamed

val NullLocalProvider: () -> ImageLoader2? = { null }
