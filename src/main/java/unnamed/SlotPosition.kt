/*
 * Two-value position with boolean shortcuts for testing which one it is.
 */
package unnamed

enum class SlotPosition {
    FIRST, SECOND;

    val isFirst get() = this == FIRST
    val isSecond get() = this == SECOND
}
