package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** A primitive Java type such as int. */
class PrimitiveTypeToken(override val type: Class<*>) : TypeToken2()

/** An array type, generic or not. */
class ArrayTypeToken(override val type: Type) : TypeToken2()

/** A wildcard such as `? extends Number`. */
class WildcardTypeToken(override val type: WildcardType) : TypeToken2()

/** A class, parameterized type or type variable. */
class ClassifierTypeToken(override val type: Type) : TypeToken2()
