/*
 * Builds a SequentialService straight from the Koin scope: the task executor is fetched under the
 * nameOfAlt("sequential") qualifier, while the cart DAO and UI thread are fetched by type alone.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SequentialServiceFactory : Function2<Scope, ParametersHolder, SequentialService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SequentialService = SequentialService(
        taskExecutor = scope.get(nameOfAlt("sequential"), null),
        cartDao = scope.get(null, null),
        uiThread = scope.get(null, null)
    )
}
