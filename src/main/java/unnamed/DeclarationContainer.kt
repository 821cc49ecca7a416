package unnamed

/**
 * A class or package that declares members.
 */
interface DeclarationContainer
