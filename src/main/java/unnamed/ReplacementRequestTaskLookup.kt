/*
 * Supplies a ReplacementRequestTask to Koin by passing the scope, ReplacementRequestTask's class
 * and the call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReplacementRequestTaskLookup : Function2<Scope, ParametersHolder, ReplacementRequestTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReplacementRequestTask = ScopeResolver.resolve(scope, ReplacementRequestTask::class, parameters)
}
