/*
 * Looks up classes by request or by class id, and returns either a parsed binary class or raw
 * bytes.
 */
package unnamed

interface ClassFinder : ClassSource {

    fun findResultByRequest(request: ClassRequest): FindResult?
    fun findResultByPath(path: ClassId): FindResult?

    sealed class FindResult {
        class BinaryClassResult(
            val binaryClass: KotlinJvmBinaryClass,
            val bytes: ByteArray? = null
        ) : FindResult()

        class ClassBytesResult(
            var bytes: ByteArray? = null
        ) : FindResult()

        // Returns null for a ClassBytesResult, because only a BinaryClassResult carries a parsed
        // binary class.
        fun findBinaryClass(): KotlinJvmBinaryClass? =
            (this as? BinaryClassResult)?.binaryClass
    }
}
