/*
 * A single-method contract that configures a Koin ScopeDSL, imported here as ConfigurableScope.
 */
package unnamed

import org.koin.dsl.ScopeDSL as ConfigurableScope

/**
 * Configures a [ConfigurableScope].
 */
interface ScopeConfigurer {

    fun configure(scope: ConfigurableScope)
}
