/*
 * Koin instance factory that builds a new instance on every get and keeps none, so isCreated
 * always reports false and the drop calls have nothing to release.
 */
package unnamed

import org.koin.core.definition.BeanDefinition as BeanSpec
import org.koin.core.instance.InstanceContext as ResolutionContext
import org.koin.core.instance.InstanceFactory as InstanceProvider

class BeanDefinitionFactory<T>(
    beanDefinition: BeanSpec<T>
) : InstanceProvider<T>(beanDefinition) {

    override fun get(context: ResolutionContext): T {
        return create(context)
    }

    override fun isCreated(context: ResolutionContext?) = false

    override fun drop(scope: Scope?) = Unit

    override fun dropAll() = Unit
}
