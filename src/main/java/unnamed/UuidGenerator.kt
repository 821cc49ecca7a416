/*
 * Returns a new random type 4 UUID in its 36-character string form.
 */
package unnamed

import java.util.UUID

fun randomUuid(): String {
    return UUID.randomUUID().toString()
}
