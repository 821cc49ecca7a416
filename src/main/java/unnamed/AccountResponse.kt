package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Account

/**
 * The user's account: notifications and live carts.
 */
class AccountResponse(@SerializedName("account") val account: Account = Account()) : BaseRequest()
