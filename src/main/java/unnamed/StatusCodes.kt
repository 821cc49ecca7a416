/*
 * A top-level list that holds two integer codes.
 */
package unnamed

val SPECIAL_CODES = listOf(
    666,
    778,
)
