/*
 * Supplies a CartLoadTask to Koin by passing the scope, CartLoadTask's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CartLoadTaskLookup : Function2<Scope, ParametersHolder, CartLoadTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartLoadTask = ScopeResolver.resolve(scope, CartLoadTask::class, parameters)
}
