package unnamed

/**
 * A member (function or property) of a declaration, returning [R].
 */
interface DeclarationMember<out R>
