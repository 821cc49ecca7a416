package unnamed

/**
 * The owner's annotations, read from it on first iteration and kept from then on.
 */
class LazyAnnotations(
    private val container: TypeContainer,
    private val annotationsOwner: AnnotationsOwner,
    private val areDeprecationsEnabled: Boolean = false
) : Annotations {
    private val resolved by lazy { annotationsOwner.annotations.toList() }

    override fun iterator(): Iterator<Annotation> = resolved.iterator()
}
