/*
 * A shared marker constant that is exposed to Java as a static field.
 */
package unnamed

@JvmField
internal val REMOVE_PREPARED_MARKER: Any = BracketedText("REMOVE_PREPARED")
