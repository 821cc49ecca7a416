/*
 * Writes a Parcelable view state into a Bundle and reads the same type back.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

interface ViewStateSerializer<S : Parcelable> {
    fun save(bundle: Bundle, viewState: S)

    fun restore(bundle: Bundle): S
}
