/*
 * Supplies a TimeslotLoader to Koin by passing the scope, TimeslotLoader's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimeslotLoaderLookup : Function2<Scope, ParametersHolder, TimeslotLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimeslotLoader = ScopeResolver.resolve(scope, TimeslotLoader::class, parameters)
}
