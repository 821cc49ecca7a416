/*
 * Supplies a ChatService to Koin by passing the scope, ChatService's class and the call's
 * parameters to ScopeResolver.resolve.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatServiceLookup : Function2<Scope, ParametersHolder, ChatService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChatService = ScopeResolver.resolve(scope, ChatService::class, parameters)
}
