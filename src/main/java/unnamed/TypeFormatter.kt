package unnamed

/**
 * Writes a type as a JVM descriptor: "I" for int, "Ljava/lang/String;" for an object type,
 * "[I" for an int array.
 */
object TypeFormatter {
    fun format(type: Type2): String = when (type) {
        is Type2.PrimitiveType -> when (type.sort) {
            Sort.BOOLEAN -> "Z"
            Sort.CHAR -> "C"
            Sort.BYTE -> "B"
            Sort.SHORT -> "S"
            Sort.INT -> "I"
            Sort.FLOAT -> "F"
            Sort.LONG -> "J"
            Sort.DOUBLE -> "D"
            null -> "V"
        }
        is Type2.ObjectType -> "L${type.internalName};"
        is Type2.ArrayType -> "[" + format(type.elementType)
    }
}
