/*
 * Contract for supplying one chat User through the me property.
 */
package unnamed

import io.getstream.chat.android.client.models.User

interface CurrentUserProvider {
    val me: User
}
