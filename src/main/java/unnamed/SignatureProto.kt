package unnamed

/**
 * JVM signatures as stored in Kotlin metadata: indexes into the string table.
 */
object SignatureProto {
    class MethodSignature(val name: Int, val desc: Int)
}
