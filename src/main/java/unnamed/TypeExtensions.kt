/*
 * Exposes a Type's raw class as a property, delegating to g06.getRawType.
 */
package unnamed

import java.lang.reflect.Type

val Type.rawType: Class<*> get() = g06.getRawType(this)
