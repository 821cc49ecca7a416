/*
 * Supplies a ProfileCache to Koin by passing the scope, ProfileCache's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileCacheLookup : Function2<Scope, ParametersHolder, ProfileCache> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileCache = ScopeResolver.resolve(scope, ProfileCache::class, parameters)
}
