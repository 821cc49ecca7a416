/*
 * Lifecycle that always reports RESUMED: addObserver immediately calls onCreate, onStart and
 * onResume with OWNER, and removeObserver does nothing, so no observer is ever paused, stopped or
 * destroyed through it.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal object GlobalLifecycle : Lifecycle() {

    val OWNER = object : LifecycleOwner { override val lifecycle: Lifecycle get() = GlobalLifecycle }

    override fun addObserver(observer: LifecycleObserver) {
        // An observer of any other type fails here with IllegalArgumentException from require.
        require(observer is DefaultLifecycleObserver) {
            "$observer must implement androidx.lifecycle.DefaultLifecycleObserver."
        }

        observer.onCreate(OWNER)
        observer.onStart(OWNER)
        observer.onResume(OWNER)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        // No-op.
    }

    override val currentState: State get() {
        return State.RESUMED
    }

    override fun toString(): String {
        return "coil.request.GlobalLifecycle"
    }
}
