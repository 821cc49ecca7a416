/*
 * Supplies a ProfileUpdateTask to Koin by passing the scope, ProfileUpdateTask's class and the
 * call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileUpdateTaskLookup : Function2<Scope, ParametersHolder, ProfileUpdateTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileUpdateTask = ScopeResolver.resolve(scope, ProfileUpdateTask::class, parameters)
}
