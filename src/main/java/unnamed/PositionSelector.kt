package unnamed

/**
 * Contract for asking whether a position may be selected and for selecting it.
 */
interface PositionSelector {
  fun isPositionSelectable(position: Int): Boolean
  fun selectPosition(position: Int)
}
