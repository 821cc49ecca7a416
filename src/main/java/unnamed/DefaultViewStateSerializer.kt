package unnamed

import android.os.Bundle
import android.os.Parcelable

/**
 * Saves a view state in a bundle under [key]; restore gives null when nothing was saved there.
 */
class DefaultViewStateSerializer<S : Parcelable>(private val key: String) : ViewStateSerializer<S> {
    override fun save(bundle: Bundle, viewState: S) = bundle.putParcelable(key, viewState)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun restore(bundle: Bundle): S = bundle.getParcelable<Parcelable>(key) as S
}
