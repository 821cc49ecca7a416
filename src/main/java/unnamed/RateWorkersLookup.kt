/*
 * Supplies a RateWorkers instance to Koin by passing the scope, its class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RateWorkersLookup : Function2<Scope, ParametersHolder, RateWorkers> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RateWorkers = ScopeResolver.resolve(scope, RateWorkers::class, parameters)
}
