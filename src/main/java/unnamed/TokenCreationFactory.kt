/*
 * Builds a CheckoutTask2 from an executor, repository and UI thread, each fetched from the Koin
 * scope by type alone, along with a fixed return URL string.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TokenCreationFactory : Function2<Scope, ParametersHolder, CheckoutTask2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CheckoutTask2 = CheckoutTask2(
        executor = scope.get(null, null),
        repository = scope.get(null, null),
        uiThread = scope.get(null, null),
        returnUrl = "shopapptokencreation://processout.return"
    )
}
