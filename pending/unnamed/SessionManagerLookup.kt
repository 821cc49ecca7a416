/*
 * Supplies a SessionManager to Koin by passing the scope, SessionManager's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SessionManagerLookup : Function2<Scope, ParametersHolder, SessionManager> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SessionManager = ScopeResolver.resolve(scope, SessionManager::class, parameters)
}
