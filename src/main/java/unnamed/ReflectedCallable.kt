package unnamed

/**
 * A reflected property or field of [container].
 */
interface ReflectedCallable<out R> {
    val container: DeclarationContainer
}
