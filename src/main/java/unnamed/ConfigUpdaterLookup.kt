/*
 * Supplies a ConfigUpdater to Koin by passing the scope, ConfigUpdater's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigUpdaterLookup : Function2<Scope, ParametersHolder, ConfigUpdater> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfigUpdater = ScopeResolver.resolve(scope, ConfigUpdater::class, parameters)
}
