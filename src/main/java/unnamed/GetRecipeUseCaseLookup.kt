/*
 * Supplies a GetRecipeUseCase to Koin by passing the scope, GetRecipeUseCase's class and the
 * call's parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRecipeUseCaseLookup : Function2<Scope, ParametersHolder, GetRecipeUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetRecipeUseCase = ScopeResolver.resolve(scope, GetRecipeUseCase::class, parameters)
}
