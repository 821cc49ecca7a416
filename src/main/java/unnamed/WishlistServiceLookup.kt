/*
 * Supplies a WishlistService to Koin by passing the scope, WishlistService's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WishlistServiceLookup : Function2<Scope, ParametersHolder, WishlistService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WishlistService = ScopeResolver.resolve(scope, WishlistService::class, parameters)
}
