/*
 * Exposes an ImageLoader2 source that implementers must supply.
 */
package unnamed

interface Provider3 {

    val source: ImageLoader2
}
