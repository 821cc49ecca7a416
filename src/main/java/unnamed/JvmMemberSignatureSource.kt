package unnamed

/**
 * A member's JVM name and descriptor, for a method or a field.
 */
sealed class JvmMemberSignatureSource {
    class Method(val name: String, val desc: String) : JvmMemberSignatureSource()

    class Field(val name: String, val desc: String) : JvmMemberSignatureSource()
}
