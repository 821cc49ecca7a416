/*
 * Declares a contract whose implementers must supply a detachView operation.
 */
package unnamed

interface Reloadable {

    fun detachView()

}
