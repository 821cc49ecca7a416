/*
 * Koin helpers for Android components. koinViewModel resolves a view model of the given class from
 * the component's Koin scope, with an optional qualifier and parameters.
 */
package unnamed

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The default owner casts the component to ViewModelStoreOwner, which throws for a component that
 * is not one. The saved-state owner is optional and becomes null when the component lacks it.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentCallbacks.koinViewModel(
    qualifier: NamedQualifier? = null,
    clazz: KClass<T>,
    owner: () -> StoreHolder = {
        StoreHolder.create(this as ViewModelStoreOwner, this as? SavedStateRegistryOwner)
    },
    parameters: (() -> ParametersHolder)? = null
): T = getKoinScope().getViewModel(qualifier, owner, clazz, parameters)

/** The Koin scope this component resolves from (the root scope for an activity). */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.componentScope(): Scope = getKoinScope()
