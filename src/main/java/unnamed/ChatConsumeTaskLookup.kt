/*
 * Supplies a ChatConsumeTask to Koin by passing the scope, ChatConsumeTask's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatConsumeTaskLookup : Function2<Scope, ParametersHolder, ChatConsumeTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChatConsumeTask = ScopeResolver.resolve(scope, ChatConsumeTask::class, parameters)
}
