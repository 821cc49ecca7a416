/*
 * Supplies a NotificationsFetchTask to Koin by passing the scope, NotificationsFetchTask's class
 * and the call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationsFetchTaskLookup : Function2<Scope, ParametersHolder, NotificationsFetchTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NotificationsFetchTask = ScopeResolver.resolve(scope, NotificationsFetchTask::class, parameters)
}
