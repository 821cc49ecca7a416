package unnamed

import com.syvolix.client.domain.model.UserList
import com.google.gson.annotations.SerializedName

/**
 * Holds user lists under the "lists" JSON key.
 */
class UserListsWrapper(
    @SerializedName("lists")
    val lists: List<UserList> = emptyList()
) : BaseRequest()
