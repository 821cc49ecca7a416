/*
 * Groups a Koin instance, a scope and optional parameters, which default to null.
 */
package unnamed

import org.koin.core.Koin as KoinInstance

class InstanceContext(
    val koin: KoinInstance,
    val scope: Scope,
    val parameters: ParametersHolder? = null
)
