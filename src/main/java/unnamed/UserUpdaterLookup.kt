/*
 * Supplies a UserUpdater to Koin by passing the scope, UserUpdater's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserUpdaterLookup : Function2<Scope, ParametersHolder, UserUpdater> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserUpdater = ScopeResolver.resolve(scope, UserUpdater::class, parameters)
}
