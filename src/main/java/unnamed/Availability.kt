/*
 * Declares one read-only flag saying whether something can be used now.
 */
package unnamed

interface Availability {
    val isAvailable: Boolean
}
