/*
 * Global SharedInstance slot, readable anywhere but settable only from inside this object.
 */
package unnamed

object SharedInstanceHolder {
    var instance: SharedInstance? = null
        private set
}
