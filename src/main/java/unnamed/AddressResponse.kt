package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Address

/**
 * The address as the backend saved it.
 */
class AddressResponse(@SerializedName("address") val address: Address = Address()) : BaseRequest()
