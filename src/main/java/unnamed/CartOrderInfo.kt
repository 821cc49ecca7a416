/*
 * An immutable holder for an order's uuid, the selected company's id and name, and a multi-cart
 * flag, all set once in the constructor.
 */
package unnamed

class CartOrderInfo {
    val orderUuid: String
    val selectedCompanyId: Int
    val selectedCompanyName: String
    val orderIsMultiCart: Boolean

    constructor(orderUuid: String, selectedCompanyId: Int, selectedCompanyName: String, orderIsMultiCart: Boolean) {
        this.orderUuid = orderUuid
        this.selectedCompanyId = selectedCompanyId
        this.selectedCompanyName = selectedCompanyName
        this.orderIsMultiCart = orderIsMultiCart
    }

}
