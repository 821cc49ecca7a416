/*
 * Supplies a ProductLoader to Koin by passing the scope, ProductLoader's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductLoaderLookup : Function2<Scope, ParametersHolder, ProductLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductLoader = ScopeResolver.resolve(scope, ProductLoader::class, parameters)
}
