/*
 * Keeps lists of callbacks that take a User; adding a secondary listener and notifying the
 * secondary list are public, and each list is called in insertion order.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import io.getstream.chat.android.client.models.User

internal class UserListenerRegistry {
    private val primaryListeners = mutableListOf<(User) -> Unit>()
    private val secondaryListeners = mutableListOf<(User) -> Unit>()

    private fun notifyPrimaryListeners(user: User) =
        primaryListeners.forEach {
            it(user)
        }

    fun notifySecondaryListeners(user: User) =
        secondaryListeners.forEach {
            it(user)
        }

    fun addSecondaryListener(listener: (User) -> Unit) {
        secondaryListeners.add(listener)
    }

    companion object {
        private var instance: UserListenerRegistry? = null

        /**
         * Returns the cached registry and creates and caches one on the first call; createInstance
         * alone builds a fresh registry without caching it.
         */
        fun getOrCreateInstance(): UserListenerRegistry =
            instance ?: createInstance().also { instance = it }

        @VisibleForTesting
        fun createInstance(): UserListenerRegistry =
            UserListenerRegistry()
    }
}
