/*
 * Supplies a TimeslotService to Koin by passing the scope, TimeslotService's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimeslotServiceLookup : Function2<Scope, ParametersHolder, TimeslotService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimeslotService = ScopeResolver.resolve(scope, TimeslotService::class, parameters)
}
