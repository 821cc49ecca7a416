/*
 * Pairs an order's UUID with the company name chosen for it.
 */
package unnamed

class OrderCompanySelection(
    val orderUuid: String,
    val selectedCompanyName: String
)
