/*
 * Plain holder for a chosen order's company, carts and product count.
 */
package unnamed

class OrderSelection(
    val selectedCompanyName: String,
    val orderIsMultiCart: Boolean,
    val cartUuids: List<String>,
    val totalProductInCartsCount: Int
)
