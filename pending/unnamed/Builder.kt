/*
 * Extends Visitor with build(), which returns a Product.
 */
package unnamed

interface Builder: Visitor {
    fun build(): Product
}
