package unnamed

/**
 * Something that carries annotations in its source form.
 */
interface AnnotationsOwner {
    val annotations: Collection<Annotation>
}
