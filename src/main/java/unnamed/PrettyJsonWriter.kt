/*
 * Pretty-printing writer: enable raises the indent level, endBlock lowers it, disable writes a
 * newline plus prettyPrintIndent once per level, and startBlock writes a space.
 */
package unnamed

internal class PrettyJsonWriter(sb: CharSink, private val json: JsonConfig) :
  TextWriter(sb) {
  private var indentLevel = 0
  override fun enable() {
    isEnabled = true
    indentLevel++
  }

  override fun disable() {
    isEnabled = false
    appendString("\n")
    for (i in 0 until indentLevel) {
      appendString(json.configuration.prettyPrintIndent)
    }
  }

  override fun startBlock() {
    appendChar(' ')
  }

  override fun endBlock() {
    indentLevel--
  }
}
