package unnamed

/**
 * Subclasses are plain classes with identity equality, so a new PrimitiveType(Sort.INT) is not
 * equal to INT_TYPE.
 */
sealed class Type2 {

    /** A primitive type of the given [Sort]. */
    class PrimitiveType(val sort: Sort?) : Type2()

    /** An object type identified by its internal name. */
    class ObjectType(val internalName: String) : Type2()

    /** An array type with the given element type. */
    class ArrayType(val elementType: Type2) : Type2()

    /**
     * Shared instances; compare against these rather than creating new primitive types.
     */
    companion object {
        /**
         * The type of the Java 'boolean' primitive type.
         */
        val BOOLEAN_TYPE: PrimitiveType = PrimitiveType(Sort.BOOLEAN)

        /**
         * The type of the Java 'char' primitive type.
         */
        val CHAR_TYPE : PrimitiveType = PrimitiveType(Sort.CHAR)
        /**
         * The type of the Java 'byte' primitive type.
         */
        val BYTE_TYPE : PrimitiveType = PrimitiveType(Sort.BYTE)
        /**
         * The type of the Java 'short' primitive type.
         */
        val SHORT_TYPE : PrimitiveType = PrimitiveType(Sort.SHORT)

        /**
         * The type of the Java 'int' primitive type.
         */
        val INT_TYPE : PrimitiveType = PrimitiveType(Sort.INT)

        /**
         * The type of the Java 'float' primitive type.
         */
        val FLOAT_TYPE : PrimitiveType = PrimitiveType(Sort.FLOAT)

        /**
         * The type of the Java 'long' primitive type.
         */
        val LONG_TYPE : PrimitiveType = PrimitiveType(Sort.LONG)

        /**
         * The type of the Java 'double' primitive type.
         */
        val DOUBLE_TYPE : PrimitiveType = PrimitiveType(Sort.DOUBLE)

    }

    override fun toString(): String {
        return TypeFormatter.format(this)
    }
}
