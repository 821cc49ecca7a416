/*
 * Supplies a CampaignInfoSender to Koin by passing the scope, CampaignInfoSender's class and the
 * call's parameters to ScopeResolver.resolve and returning its result.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CampaignInfoSenderLookup : Function2<Scope, ParametersHolder, CampaignInfoSender> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CampaignInfoSender = ScopeResolver.resolve(scope, CampaignInfoSender::class, parameters)
}
