/*
 * Pairs a KClass with its Java reflection Type and an optional KType, and compares instances by
 * value across all three.
 */
package unnamed

import java.lang.reflect.Type
import kotlin.reflect.KType

public class TypeInfo(public val type: kotlin.reflect.KClass<*>, public val reifiedType: Type, public val kotlinType: KType? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeInfo) return false
        if (type != other.type) return false
        if (reifiedType != other.reifiedType) return false
        if (kotlinType != other.kotlinType) return false
        return true
    }

    /**
     * Uses the 31-multiplier pattern over the same three fields that equals checks. A null
     * kotlinType contributes 0, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + reifiedType.hashCode()
        result = 31 * result + (kotlinType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypeInfo(type=$type, reifiedType=$reifiedType, kotlinType=$kotlinType)"
    }
}
