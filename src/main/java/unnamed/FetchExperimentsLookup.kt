/*
 * Supplies a FetchExperiments instance to Koin by passing the scope, its class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchExperimentsLookup : Function2<Scope, ParametersHolder, FetchExperiments> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchExperiments = ScopeResolver.resolve(scope, FetchExperiments::class, parameters)
}
