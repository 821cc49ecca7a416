/*
 * Supplies a ProductCatalog to Koin by passing the scope, ProductCatalog's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductCatalogLookup : Function2<Scope, ParametersHolder, ProductCatalog> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductCatalog = ScopeResolver.resolve(scope, ProductCatalog::class, parameters)
}
