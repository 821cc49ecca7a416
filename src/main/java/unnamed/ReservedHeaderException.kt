/*
 * Rejects explicitly set headers that the engine controls and names them in the message.
 */
package unnamed

class ReservedHeaderException(header: String) :
    IllegalArgumentException("Header(s) $header are controlled by the engine and cannot be set explicitly")
