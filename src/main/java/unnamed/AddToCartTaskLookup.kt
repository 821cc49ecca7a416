/*
 * Supplies an AddToCartTask to Koin by passing the scope, AddToCartTask's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddToCartTaskLookup : Function2<Scope, ParametersHolder, AddToCartTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddToCartTask = ScopeResolver.resolve(scope, AddToCartTask::class, parameters)
}
