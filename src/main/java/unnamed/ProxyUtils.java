package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * Utility for creating proxies whose method calls are handled by an InvocationHandler.
 */
public class ProxyUtils {
    /**
     * Forwards proxy method calls to a target object, resolving each method through the
     * target's class loader.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static class ForwardingHandler implements InvocationHandler {
        public final Object mTarget;

        public ForwardingHandler(@NonNull Object target) {
            mTarget = target;
        }

        @Override
        public Object invoke(Object proxy, Method proxyMethod, Object[] args)
            throws Throwable {
            // The method is looked up again in the target's class loader, so the proxy interface
            // and the target may come from different loaders. Matching is by class name, method
            // name and parameter types.
            final ClassLoader cl = mTarget.getClass().getClassLoader();
            try {
                return resolveMethod(proxyMethod, cl).invoke(mTarget, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so callers never see
                // InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Other reflection failures, such as a missing class, a missing method or denied
                // access, become unchecked exceptions.
                throw new RuntimeException("Reflection failed for method " + proxyMethod, e);
            }
        }

        @NonNull
        public Object getTarget() {
            return mTarget;
        }
    }

    /**
     * Creates a new proxy implementing the provided interface that passes method
     * calls to the handler.
     *
     * @param cls     the target class interface
     * @param handler the handler of the proxy's method calls. If the handler is null, then
     *                null is returned.
     * @param <T>     the type of the target class.
     */
    @Nullable
    public static <T> T newProxy(@NonNull Class<T> cls, @Nullable InvocationHandler handler) {
        // A null handler yields a null proxy instead of an exception.
        if (handler == null) {
            return null;
        }
        // The proxy is defined in ProxyUtils' class loader. cls must be an interface visible from
        // that loader, or newProxyInstance throws IllegalArgumentException.
        return cls.cast(Proxy.newProxyInstance(
            ProxyUtils.class.getClassLoader(),
            new Class[]{cls},
            handler));
    }

    /**
     * Determines whether the provided set of flags contains the requested key. On debug
     * builds the key with a ":dev" suffix is accepted as well.
     *
     * @param cachedFlags the flags to search.
     * @param key the flag key to look for
     * @return whether or not the requested flag is present
     */
    public static boolean containsFlag(Collection<String> cachedFlags, String key) {
        // With key "beta", a collection holding "beta" always matches. A collection holding only
        // "beta:dev" matches only on eng or userdebug builds.
        return cachedFlags.contains(key) || (isDebugBuild() && cachedFlags.contains(key + ":dev"));
    }

    /**
     * Obtain a reference to the method with the same name and parameter types on the class
     * of the same name loaded by the given class loader.
     *
     * @param proxyMethod a method from the InvocationHandler.
     * @param cl class loader that can load the class of the original target object.
     * @return the method.
     * @throws ClassNotFoundException if the class is not found in the passed classloader.
     * @throws NoSuchMethodException if the method is not found in the passed classloader.
     */
    public static Method resolveMethod(Method proxyMethod, ClassLoader cl)
        throws ClassNotFoundException, NoSuchMethodException {
        // Passing true initializes the class and runs its static initializers. getDeclaredMethod
        // finds only methods declared directly on that class, not inherited ones.
        final Class<?> targetClass = Class.forName(proxyMethod.getDeclaringClass().getName(), true, cl);
        final Class<?>[] parameterTypes = proxyMethod.getParameterTypes();
        final String methodName = proxyMethod.getName();
        return targetClass.getDeclaredMethod(methodName, parameterTypes);
    }

    /**
     * Wraps object in InvocationHandler for use in Proxy.newProxyInstance.
     *
     * @param object to turn into InvocationHandler.
     */
    @Nullable
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static InvocationHandler wrapHandler(@Nullable Object object) {
        if (object == null) return null;
        return new ForwardingHandler(object);
    }

    /**
     * Turn InvocationHandler into object.
     *
     * @param handler handler to turn into an object.
     */
    @Nullable
    public static Object unwrapProxy(@Nullable InvocationHandler handler) {
        if (handler == null) return null;
        // Only handlers made by wrapHandler work here. Any other handler throws
        // ClassCastException.
        return ((ForwardingHandler) handler).getTarget();
    }

    /**
     * @return true if this device is a debug build, false otherwise.
     */
    public static boolean isDebugBuild() {
        // Release builds of type "user" return false.
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
