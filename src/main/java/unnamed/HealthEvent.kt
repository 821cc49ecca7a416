/*
 * Chat event with a type, a creation time and a connection id, compared by value.
 */
package unnamed

import java.util.Date

class HealthEvent(
    val type: String,
    val createdAt: Date,
    val connectionId: String
) : ChatEvent() {
    /**
     * Two events are equal only when all three fields match. hashCode combines the same fields,
     * which keeps equal events in the same hash bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthEvent) return false

        if (type != other.type) return false
        if (createdAt != other.createdAt) return false
        if (connectionId != other.connectionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Multiplying by 31 before each add keeps the order of the fields significant.
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + connectionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "HealthEvent(type=$type, createdAt=$createdAt, connectionId=$connectionId)"
    }
}
