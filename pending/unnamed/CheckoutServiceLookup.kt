/*
 * Supplies a CheckoutService to Koin by passing the scope, CheckoutService's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckoutServiceLookup : Function2<Scope, ParametersHolder, CheckoutService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CheckoutService = ScopeResolver.resolve(scope, CheckoutService::class, parameters)
}
