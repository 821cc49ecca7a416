/*
 * Gson-mapped reply whose "addresses" array is handed out through extractAddresses.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Address

/**
 * A page of the user's addresses.
 */
class AddressListResponse(
    @SerializedName("addresses") private val addresses: List<Address> = emptyList()
) : BaseRequest() {
    /**
     * Returns the parsed list itself, in the order it was read.
     */
    fun extractAddresses(): List<Address> = addresses
}
