/*
 * Builds a ProcessOutAuthorizer from a task executor, order DAO and UI thread, each fetched from
 * the Koin scope by type alone, plus a fixed return URL string constant.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProcessOutAuthorizationFactory : Function2<Scope, ParametersHolder, ProcessOutAuthorizer> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProcessOutAuthorizer = ProcessOutAuthorizer(
        taskExecutor = scope.get(null, null),
        orderDao = scope.get(null, null),
        uiThread = scope.get(null, null),
        returnUrl = "shopappauthorization://processout.return"
    )
}
