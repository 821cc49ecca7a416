/*
 * Writes integer primitives as their unsigned decimal reading. For example, an Int of -1 prints
 * 4294967295 and a Byte of -1 prints 255.
 */
package unnamed

class PrimitiveStringWriter(sb: CharSink) : TextWriter(sb) {
  override fun appendInt(v: Int) = appendString(v.toUInt().toString())

  override fun appendLong(v: Long) = appendString(v.toULong().toString())

  override fun appendByte(v: Byte) = appendString(v.toUByte().toString())

  override fun appendShort(v: Short) = appendString(v.toUShort().toString())
}
