/*
 * Supplies a PaymentRequester to Koin by passing the scope, PaymentRequester's class and the
 * call's parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentRequesterLookup : Function2<Scope, ParametersHolder, PaymentRequester> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PaymentRequester = ScopeResolver.resolve(scope, PaymentRequester::class, parameters)
}
