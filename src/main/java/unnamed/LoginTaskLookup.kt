/*
 * Supplies a LoginTask to Koin by passing the scope, LoginTask's class and the call's parameters
 * to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginTaskLookup : Function2<Scope, ParametersHolder, LoginTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginTask = ScopeResolver.resolve(scope, LoginTask::class, parameters)
}
