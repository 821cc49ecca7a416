/*
 * Wraps primitives in Java box objects. Float, Int and Long get new instances, while Boolean
 * reuses the shared constants from valueOf.
 */
package unnamed

fun boxFloat(primitive: Float): java.lang.Float = java.lang.Float(primitive)
fun boxInt(primitive: Int): java.lang.Integer = java.lang.Integer(primitive)
fun boxBoolean(primitive: Boolean): java.lang.Boolean = java.lang.Boolean.valueOf(primitive) as java.lang.Boolean
fun boxLong(primitive: Long): java.lang.Long = java.lang.Long(primitive)
