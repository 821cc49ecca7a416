package unnamed

import com.syvolix.client.domain.model.User

/**
 * The app's integrations with outside SDKs, registered once at start. Those that follow the user
 * get each user loaded.
 */
object IntegrationRegistry {
    private val integrations = mutableListOf<Any>()

    fun register(integrations: List<Any>) {
        this.integrations.addAll(integrations)
    }

    fun onUserLoaded(user: User?) = integrations.filterIsInstance<UserConsumer>().forEach { it.onUserLoaded(user) }
}
