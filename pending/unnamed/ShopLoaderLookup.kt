/*
 * Supplies a ShopLoader to Koin by passing the scope, ShopLoader's class and the call's parameters
 * to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShopLoaderLookup : Function2<Scope, ParametersHolder, ShopLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ShopLoader = ScopeResolver.resolve(scope, ShopLoader::class, parameters)
}
