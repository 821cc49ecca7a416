package unnamed

/**
 * One argument of a Java annotation; name is null for the single unnamed value.
 */
interface JavaAnnotationArgument {
    val name: Name?
}
