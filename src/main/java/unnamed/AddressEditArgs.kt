/*
 * Bundles an order UUID, a replaceable Address and a source NavigationDestination as one
 * BaseModel.
 */
package unnamed

import com.syvolix.client.domain.model.Address

class AddressEditArgs(
    val orderUuid: String,
    var address: Address,
    val source: NavigationDestination,
): BaseModel<String>()
