package unnamed

import com.syvolix.client.domain.model.User

/**
 * Signifies that view can handle user changes.
 */
interface UserConsumer {

    /**
     * The user may be null, and implementations must accept that.
     */
    fun onUserLoaded(user: User?)

}
