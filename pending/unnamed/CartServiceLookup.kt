/*
 * Supplies a CartService to Koin by passing the scope, CartService's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartServiceLookup : Function2<Scope, ParametersHolder, CartService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartService = ScopeResolver.resolve(scope, CartService::class, parameters)
}
