/*
 * Supplies an AuthorizationService to Koin by passing the scope, AuthorizationService's class and
 * the call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthorizationServiceLookup : Function2<Scope, ParametersHolder, AuthorizationService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthorizationService = ScopeResolver.resolve(scope, AuthorizationService::class, parameters)
}
