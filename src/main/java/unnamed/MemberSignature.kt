/*
 * Builds string keys for JVM members. A method key is its name followed by its descriptor, and a
 * field key is its name, '#', then its descriptor.
 */
package unnamed

internal data class MemberSignature private constructor(val signature: String) {
    companion object {
        fun fromSignature(signature: JvmMemberSignatureSource): MemberSignature = when (signature) {
            is JvmMemberSignatureSource.Method -> ofNameAndType(signature.name, signature.desc)
            is JvmMemberSignatureSource.Field -> ofNameAndDesc(signature.name, signature.desc)
        }

        /**
         * Resolves both the name and the descriptor through the string lookup, then treats the
         * pair as a method.
         */
        fun fromNameResolver(
            nameResolver: StringLookup,
            signature: SignatureProto.MethodSignature
        ): MemberSignature {
            return ofNameAndType(
                nameResolver.getString(signature.name),
                nameResolver.getString(signature.desc)
            )
        }

        fun ofNameAndType(name: String, desc: String) = MemberSignature("$name$desc")

        fun ofNameAndDesc(name: String, desc: String) = MemberSignature("$name#$desc")

        /**
         * Appends '@' and the index to an existing key, so withIndex(ofNameAndType("f", "(I)V"),
         * 2) gives "f(I)V@2".
         */
        fun withIndex(memberSignature: MemberSignature, index: Int) =
            MemberSignature("${memberSignature.signature}@$index")
    }
}
