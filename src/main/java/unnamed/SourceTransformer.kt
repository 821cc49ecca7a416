/*
 * Declares a conversion of one ByteInput into another, callable only within a TransformScope
 * receiver.
 */
package unnamed

interface SourceTransformer {
    fun TransformScope.transform(source: ByteInput): ByteInput
}
