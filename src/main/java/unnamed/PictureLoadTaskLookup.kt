/*
 * Supplies a PictureLoadTask to Koin by passing the scope, PictureLoadTask's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PictureLoadTaskLookup : Function2<Scope, ParametersHolder, PictureLoadTask> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PictureLoadTask = ScopeResolver.resolve(scope, PictureLoadTask::class, parameters)
}
