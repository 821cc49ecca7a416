/*
 * Wraps a reflective Type, comparing and hashing by that Type alone, so tokens of different
 * subclasses wrapping equal types are equal. fromType tests primitives before arrays: int gives
 * PrimitiveTypeToken, String[] gives ArrayTypeToken, and parameterized types or type variables
 * fall through to ClassifierTypeToken.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class TypeToken2 : TypeModel {
    abstract val type: Type

    override fun equals(other: Any?): Boolean {
        return other is TypeToken2 && type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return javaClass.name + ": " + type
    }

    companion object {
        fun fromType(type: Type): TypeToken2 {
            return when {
                type is Class<*> && type.isPrimitive -> PrimitiveTypeToken(type)
                type is GenericArrayType || type is Class<*> && type.isArray -> ArrayTypeToken(type)
                type is WildcardType -> WildcardTypeToken(type)
                else -> ClassifierTypeToken(type)
            }
        }
    }
}
