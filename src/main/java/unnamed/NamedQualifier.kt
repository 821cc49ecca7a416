/*
 * A qualifier identified by one string value, passed to koinViewModel.
 */
package unnamed

interface NamedQualifier {
    val value: String
}
