/*
 * Supplies an AddressService to Koin by passing the scope, AddressService's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressServiceLookup : Function2<Scope, ParametersHolder, AddressService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddressService = ScopeResolver.resolve(scope, AddressService::class, parameters)
}
