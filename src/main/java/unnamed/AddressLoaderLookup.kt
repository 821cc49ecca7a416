/*
 * Supplies an AddressLoader to Koin by passing the scope, AddressLoader's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressLoaderLookup : Function2<Scope, ParametersHolder, AddressLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddressLoader = ScopeResolver.resolve(scope, AddressLoader::class, parameters)
}
