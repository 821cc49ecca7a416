/*
 * Supplies a CartLoader2 to Koin by passing the scope, CartLoader2's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartLoader2Lookup : Function2<Scope, ParametersHolder, CartLoader2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartLoader2 = ScopeResolver.resolve(scope, CartLoader2::class, parameters)
}
