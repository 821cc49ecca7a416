package unnamed

/**
 * Writes primitive values and strings as text to the underlying [sb].
 */
open class TextWriter(
    @PublishedApi
    internal val sb: CharSink
) {
    /**
     * Flag set by [enable] and cleared by [disable].
     */
    var isEnabled = true

    /**
     * Sets [isEnabled] to `true`.
     */
    open fun enable() {
        isEnabled = true
    }

    /**
     * Sets [isEnabled] to `false`.
     */
    open fun disable() {
        isEnabled = false
    }

    /**
     * Does nothing by default; subclasses may override.
     */
    open fun startBlock() {
    }

    /**
     * Does nothing by default; subclasses may override.
     */
    open fun endBlock() {
    }

    /**
     * Byte, Short and Int are widened to Long so every integer type goes through writeLong.
     * Double, Float and Boolean are written with toString instead.
     */
    open fun appendByte(v: Byte) = sb.writeLong(v.toLong())

    fun appendChar(v: Char) = sb.writeChar(v)

    /**
     * Uses Kotlin toString, so 1.0 is written as "1.0" and NaN as "NaN".
     */
    open fun appendDouble(v: Double) = sb.write(v.toString())

    open fun appendFloat(v: Float) = sb.write(v.toString())

    open fun appendInt(v: Int) = sb.writeLong(v.toLong())

    open fun appendLong(v: Long) = sb.writeLong(v)

    fun appendString(v: String) = sb.write(v)

    open fun appendShort(v: Short) = sb.writeLong(v.toLong())

    open fun appendBoolean(v: Boolean) = sb.write(v.toString())

    fun appendLine(value: String) = sb.writeLine(value)
}
