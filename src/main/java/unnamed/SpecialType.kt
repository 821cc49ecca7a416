package unnamed

/**
 * A type constructor the compiler makes up itself (error, captured or stub types).
 */
interface SpecialType : TypeConstructor
