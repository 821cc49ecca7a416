/*
 * Declares lookups for classes, packages and the class names known in a package, with Request as
 * the input to class lookup. Request compares and hashes its byte array by content rather than by
 * reference, so two requests with equal bytes count as equal.
 */
package unnamed

interface BinaryClassFinder {

    class Request(val classId: ClassId, val content: ByteArray? = null, val outerClass: KotlinClass? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Request) return false

            if (classId != other.classId) return false
            // contentEquals on nullable arrays treats two nulls as equal and null versus non-null
            // as unequal.
            if (!content.contentEquals(other.content)) return false
            if (outerClass != other.outerClass) return false

            return true
        }

        override fun hashCode(): Int {
            var result = classId.hashCode()
            // contentHashCode matches the content-based equals above, so equal requests hash
            // alike.
            result = 31 * result + (content?.contentHashCode() ?: 0)
            result = 31 * result + (outerClass?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Request(classId=$classId, previouslyFoundClassFileContent=${content?.contentToString()}, outerClass=$outerClass)"
    }

    fun findClass(request: Request): KotlinClass?

    fun findPackage(fqName: FqName): PackageEntry?

    fun findKnownClassNames(packageFqName: FqName): Set<String>?;
}
