/*
 * Supplies a MergeCartTask to Koin by passing the scope, MergeCartTask's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MergeCartTaskLookup : Function2<Scope, ParametersHolder, MergeCartTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MergeCartTask = ScopeResolver.resolve(scope, MergeCartTask::class, parameters)
}
