/*
 * Supplies a CartItemsLoader to Koin by passing the scope, CartItemsLoader's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartItemsLoaderLookup : Function2<Scope, ParametersHolder, CartItemsLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartItemsLoader = ScopeResolver.resolve(scope, CartItemsLoader::class, parameters)
}
