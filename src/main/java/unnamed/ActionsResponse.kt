package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Action

/**
 * The actions the home screen offers the user.
 */
class ActionsResponse(@SerializedName("actions") private val actions: List<Action> = emptyList()) : BaseRequest() {
    fun extractActions(): List<Action> = actions
}
