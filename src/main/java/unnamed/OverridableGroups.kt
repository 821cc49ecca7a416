package unnamed

/**
 * Keeps one member for each descriptor; members whose handles resolve to the same descriptor are
 * one overridable group, and the first of them stays.
 */
fun <H : Any> Collection<H>.selectMostSpecificInEachOverridableGroup(descriptorByHandle: H.() -> DeclarationDescriptor): Collection<H> =
    distinctBy { it.descriptorByHandle() }
