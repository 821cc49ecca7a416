/*
 * Supplies a LogoutTask to Koin by passing the scope, LogoutTask's class and the call's parameters
 * to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogoutTaskLookup : Function2<Scope, ParametersHolder, LogoutTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LogoutTask = ScopeResolver.resolve(scope, LogoutTask::class, parameters)
}
