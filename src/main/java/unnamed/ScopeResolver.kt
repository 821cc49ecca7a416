package unnamed

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Gets [clazz] from a Koin [scope], passing the caller's parameters on to its definition.
 */
object ScopeResolver {
    fun <T : Any> resolve(scope: Scope, clazz: KClass<T>, parameters: ParametersHolder): T =
        scope.get(clazz, null) { parameters }
}
