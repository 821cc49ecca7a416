/*
 * Supplies a GetPackUseCase to Koin by passing the scope, GetPackUseCase's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetPackUseCaseLookup : Function2<Scope, ParametersHolder, GetPackUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetPackUseCase = ScopeResolver.resolve(scope, GetPackUseCase::class, parameters)
}
