/*
 * Declares Tagged as a marker that adds nothing beyond Taggable.
 */
package unnamed

public interface Tagged : Taggable
