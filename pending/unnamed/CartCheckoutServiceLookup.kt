/*
 * Supplies a CartCheckoutService to Koin by passing the scope, CartCheckoutService's class and the
 * call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartCheckoutServiceLookup : Function2<Scope, ParametersHolder, CartCheckoutService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartCheckoutService = ScopeResolver.resolve(scope, CartCheckoutService::class, parameters)
}
