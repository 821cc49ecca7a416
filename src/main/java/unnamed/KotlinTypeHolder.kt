package unnamed

/**
 * Anything that has a type constructor.
 */
interface KotlinTypeHolder {
    val typeConstructor: TypeConstructor
}
