/*
 * Gson-serialized request carrying a User under key "user", defaulting to User().
 */
package unnamed

import com.syvolix.client.domain.model.User
import com.google.gson.annotations.SerializedName

class UserState(
  @SerializedName("user") val user: User = User()
) : BaseRequest()
