/*
 * Supplies a SetCallbacksTask to Koin by passing the scope, SetCallbacksTask's class and the
 * call's parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetCallbacksTaskLookup : Function2<Scope, ParametersHolder, SetCallbacksTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SetCallbacksTask = ScopeResolver.resolve(scope, SetCallbacksTask::class, parameters)
}
