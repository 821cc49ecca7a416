/*
 * Supplies a CouponVerifier to Koin by passing the scope, CouponVerifier's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CouponVerifierLookup : Function2<Scope, ParametersHolder, CouponVerifier> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CouponVerifier = ScopeResolver.resolve(scope, CouponVerifier::class, parameters)
}
