package unnamed

import com.syvolix.client.domain.model.User

/** Posted once a user has logged in or registered; the login screen then moves on. */
class LoginSuccessEvent(val user: User)

/** [LoginSuccessEvent] under the name the login part posts it by. */
typealias UserLoggedInEvent = LoginSuccessEvent

/** The app's event bus under the name the login part posts through. */
typealias EventDispatcher = org.greenrobot.eventbus.EventBus

/** The user signed in during this run of the app. */
object CurrentUserHolder {
    var user: User? = null
        private set

    fun update(user: User) {
        this.user = user
    }
}
