/*
 * Supplies a SetPushTokenUseCase to Koin by passing the scope, SetPushTokenUseCase's class and the
 * call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPushTokenUseCaseLookup : Function2<Scope, ParametersHolder, SetPushTokenUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SetPushTokenUseCase = ScopeResolver.resolve(scope, SetPushTokenUseCase::class, parameters)
}
