/*
 * Enumerates the two access modes, Read and Write, with no further state.
 */
package unnamed

enum class AccessMode {
    Read,
    Write
}
