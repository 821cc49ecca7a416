/*
 * Throws Koin's definition override exception, naming the factory's bean definition and the
 * mapping that already holds one; it never returns normally.
 */
package unnamed

import org.koin.core.error.DefinitionOverrideException as DuplicateDefinitionException
import org.koin.core.instance.InstanceFactory as InstanceProvider

internal object DefinitionErrors {
    fun throwDuplicateDefinition(factory: InstanceProvider<*>, mapping: String) {
        throw DuplicateDefinitionException("Already existing definition for ${factory.beanDefinition} at $mapping")
    }
}
