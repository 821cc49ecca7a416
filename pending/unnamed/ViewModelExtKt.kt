package unnamed

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The default owner casts the receiver and throws unless it is a ViewModelStoreOwner.
 */
fun <T : ViewModel> ComponentCallbacks.koinViewModel(
    qualifier: NamedQualifier? = null,
    clazz: Declaration<T>,
    owner: () -> StoreHolder = {
        StoreHolder.create(this as ViewModelStoreOwner, this as? SavedStateRegistryOwner)
    },
    parameters: (() -> ParametersHolder)? = null
): T = getDefaultScope().getViewModel(qualifier, owner, clazz, parameters)
