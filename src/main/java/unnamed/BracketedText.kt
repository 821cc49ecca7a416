package unnamed

/** Prints [symbol] wrapped in angle brackets. */
class BracketedText(val symbol: String) {
  /**
   * For example, symbol "T" prints "<T>".
   */
  override fun toString() = "<$symbol>"
}
