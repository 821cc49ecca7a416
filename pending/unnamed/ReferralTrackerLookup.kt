/*
 * Supplies a ReferralTracker to Koin by passing the scope, ReferralTracker's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReferralTrackerLookup : Function2<Scope, ParametersHolder, ReferralTracker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReferralTracker = ScopeResolver.resolve(scope, ReferralTracker::class, parameters)
}
