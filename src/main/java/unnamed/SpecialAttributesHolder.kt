package unnamed

/**
 * Keeps a SpecialAttributesValidator given at construction in a private field.
 */
class SpecialAttributesHolder(
    private val specialAttributesValidator: SpecialAttributesValidator
) {
    companion object
}
