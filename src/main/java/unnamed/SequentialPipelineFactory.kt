/*
 * Builds a CompanyItemsLoader whose executor is fetched from the Koin scope under the
 * nameOfAlt("sequential") qualifier, while the repository, algolia, preferences and UI thread are
 * fetched by type alone.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SequentialPipelineFactory : Function2<Scope, ParametersHolder, CompanyItemsLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CompanyItemsLoader = CompanyItemsLoader(
        executor = scope.get(nameOfAlt("sequential"), null),
        repository = scope.get(null, null),
        algolia = scope.get(null, null),
        preferences = scope.get(null, null),
        uiThread = scope.get(null, null)
    )
}
