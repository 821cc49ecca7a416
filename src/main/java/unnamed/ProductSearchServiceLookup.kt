/*
 * Supplies a ProductSearchService to Koin by passing the scope, ProductSearchService's class and
 * the call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductSearchServiceLookup : Function2<Scope, ParametersHolder, ProductSearchService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProductSearchService = ScopeResolver.resolve(scope, ProductSearchService::class, parameters)
}
