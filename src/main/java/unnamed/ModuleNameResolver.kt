/*
 * Finds the JVM module name of a continuation's class through reflection. resolveMethods looks up
 * Class.getModule, Module.getDescriptor and ModuleDescriptor.name, and stores them in
 * cachedMethods. If any lookup throws, it stores a shared fallback instead. getModuleName reuses
 * the cache, so reflection runs only on the first call.
 */
package unnamed

object ModuleNameResolver {
    
    class ModuleMethods(
        @JvmField val moduleGetter: java.lang.reflect.Method?,
        @JvmField val descriptorGetter: java.lang.reflect.Method?,
        @JvmField val nameGetter: java.lang.reflect.Method?
    )
    
    /**
     * This is a marker that getModuleName checks by identity (===), not by contents.
     */
    private val fallbackMethods = ModuleMethods(null, null, null)
    
    private var cachedMethods: ModuleMethods? = null
    
    /**
     * The classes are loaded through the continuation's class loader. java.lang.Module only exists
     * from Java 9, so on older runtimes the lookup throws and the fallback is stored.
     */
    fun resolveMethods(continuation: CoroutineContinuation): ModuleMethods {
        return try {
            val moduleGetter = Class::class.java.getDeclaredMethod("getModule")
            val descriptorGetter = continuation.javaClass.classLoader
                .loadClass("java.lang.Module").getDeclaredMethod("getDescriptor")
            val nameGetter = continuation.javaClass.classLoader
                .loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name")
            
            val methods = ModuleMethods(moduleGetter, descriptorGetter, nameGetter)
            cachedMethods = methods
            methods
        } catch (e: Exception) {
            // Cache fallback as well to avoid reflection on subsequent calls
            cachedMethods = fallbackMethods
            fallbackMethods
        }
    }
    
    /**
     * The first call resolves and caches the methods, and later calls skip the lookup.
     */
    fun getModuleName(continuation: CoroutineContinuation): String? {
        val methods = cachedMethods ?: resolveMethods(continuation)
        
        // If resolution failed (fallback), return null immediately
        if (methods === fallbackMethods) return null
        
        // Execute the method chain
        val moduleObj = methods.moduleGetter?.invoke(continuation.javaClass) ?: return null
        // Each step in the chain returns null as soon as a result is null.
        val descriptorObj = methods.descriptorGetter?.invoke(moduleObj) ?: return null
        val nameObj = methods.nameGetter?.invoke(descriptorObj) ?: return null
        
        // A non-String name gives null instead of throwing.
        return nameObj as? String
    }
}
