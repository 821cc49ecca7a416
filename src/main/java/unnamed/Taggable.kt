package unnamed

/**
 * Marks a type that carries a tag.
 */
interface Taggable
