/*
 * A TypeContainer that also exposes its backing Java class through jvmClass.
 */
package unnamed

interface JavaClassContainer : TypeContainer {
    fun jvmClass(): Class<*>
}
