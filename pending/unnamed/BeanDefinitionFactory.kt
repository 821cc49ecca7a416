package unnamed

class BeanDefinitionFactory<T>(
    beanDefinition: BeanSpec<T>
) : InstanceProvider<T>(beanDefinition) {

    /**
     * Every lookup calls create, so each get returns a new instance.
     */
    override fun get(context: ResolutionContext): T {
        return create(context)
    }
}
