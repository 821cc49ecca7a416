/*
 * Callbacks for the start, success and error stages of an image load. Each has an empty default,
 * so implementers override only what they need.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface ImageTarget {
    @MainThread
    fun onStart(placeholder: Drawable?) {
    }

    @MainThread
    fun onSuccess(result: Drawable?) {
    }

    @MainThread
    fun onError(error: Drawable?) {
    }
}
