/*
 * Checks this string against what create(false, true) returns, rebuilt each call.
 */
package unnamed

fun String.isValid(): Boolean {
    return create(false, true).matches(this)
}
