/*
 * Gives any implementing type a single finish() call.
 */
package unnamed

interface Finishable {
    fun finish()
}
