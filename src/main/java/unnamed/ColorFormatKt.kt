package unnamed

/**
 * Returns an hex-formatted value of [Color] (without transparency).
 */
fun Int.toHexString(): String = formatHexColor()
/**
 * The alpha byte is dropped; e.g. 0x80FF0000 becomes "#FF0000".
 */
fun Int.formatHexColor(): String = String.format("#%06X", 0xFFFFFF and this)
