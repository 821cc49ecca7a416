/*
 * Pairs a ViewModelStore with an optional SavedStateRegistryOwner. The Factory companion's create
 * method takes the store from an owner's viewModelStore and passes the registry through unchanged.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class StoreHolder(
    val store: ViewModelStore,
    val stateRegistry: SavedStateRegistryOwner? = null
) {

    companion object Factory {
        fun create(
            storeOwner: ViewModelStoreOwner,
            stateRegistry: SavedStateRegistryOwner?
        ) = StoreHolder(storeOwner.viewModelStore, stateRegistry)
    }

}
