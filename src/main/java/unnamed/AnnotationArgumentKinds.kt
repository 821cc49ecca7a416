package unnamed

/** An enum constant as an annotation argument. */
class EnumArgument(name: Name, val value: Enum<*>) : AnnotationArgument(name)

/** A nested annotation as an annotation argument. */
class AnnotationValueArgument(name: Name, val annotation: Annotation) : AnnotationArgument(name)

/** An array as an annotation argument; its elements are arguments without names. */
class ArrayArgument(name: Name, val values: Array<*>) : AnnotationArgument(name)

/** A class literal as an annotation argument. */
class ClassArgument(name: Name, val type: Class<*>) : AnnotationArgument(name)

/** A primitive or string literal as an annotation argument. */
class LiteralArgument(name: Name, val value: Any) : AnnotationArgument(name)
