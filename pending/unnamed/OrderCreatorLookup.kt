/*
 * Supplies an OrderCreator to Koin by passing the scope, OrderCreator's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderCreatorLookup : Function2<Scope, ParametersHolder, OrderCreator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OrderCreator = ScopeResolver.resolve(scope, OrderCreator::class, parameters)
}
