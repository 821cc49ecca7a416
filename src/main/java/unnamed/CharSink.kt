package unnamed

/**
 * Where a [TextWriter] puts its text.
 */
interface CharSink {
    fun write(text: String)
    fun writeChar(char: Char)
    fun writeLong(value: Long)
    fun writeLine(text: String)
}
