package unnamed

internal class PrettyJsonWriter(sb: CharSink, private val json: JsonConfig) :
  TextWriter(sb) {
  private var indentLevel = 0
  override fun enable() {
    enabled = true
    indentLevel++
  }

  /**
   * Writes a newline, then indentLevel copies of the configured indent; enable raises the level,
   * endBlock lowers it.
   */
  override fun disable() {
    enabled = false
    append("\n")
    for (i in 0 until indentLevel) {
      append(json.configuration.indent)
    }
  }

  override fun startBlock() {
    appendChar(' ')
  }

  override fun endBlock() {
    indentLevel--
  }
}
