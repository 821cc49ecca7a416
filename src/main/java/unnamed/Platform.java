/*
 * Probes for classes by name when the class loads. It reports Android-only when the libcore memory
 * class exists and Robolectric is absent.
 */
package unnamed;

public final class Platform {

    public static final Class<?> MEMORY_CLASS = tryLoadClass("libcore.io.Memory");
    public static final boolean IS_ROBOLECTRIC =
            tryLoadClass("org.robolectric.Robolectric") != null;

    public static <T> Class<T> tryLoadClass(String name) {
        try {
            // Any failure, linkage errors included, yields null instead of propagating.
            return (Class<T>) Class.forName(name);
        } catch (Throwable th) {
            return null;
        }
    }

    public static Class<?> getMemoryClass() {
        return MEMORY_CLASS;
    }

    public static boolean isAndroidOnly() {
        return (MEMORY_CLASS == null || IS_ROBOLECTRIC) ? false : true;
    }
}
