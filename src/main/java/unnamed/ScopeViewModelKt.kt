package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The [clazz] view model kept in [owner]'s store, made from this scope's definition the first
 * time; the qualifier picks among several definitions of one class.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Scope.getViewModel(
    qualifier: NamedQualifier?,
    owner: () -> StoreHolder,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = resolveViewModel(clazz, owner().store, null, CreationExtras.Empty, qualifier?.let { named(it.value) }, this, parameters)
