/*
 * Supplies an OrderConfirmationTask to Koin by passing the scope, OrderConfirmationTask's class
 * and the call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderConfirmationTaskLookup : Function2<Scope, ParametersHolder, OrderConfirmationTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OrderConfirmationTask = ScopeResolver.resolve(scope, OrderConfirmationTask::class, parameters)
}
