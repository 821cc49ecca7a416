// Stand-in backend endpoints of the order history: the signed-in user's past orders (paged), each built from the
// user's history carts (records of backend-data.json "history_carts", grouped by order_uuid, newest first), and the
// incidents filed for a cart.
package stubserver

import com.google.gson.JsonObject

fun Backend.historyRoutes() {
    get("v7/order/history") { call ->
        val userId = call.user?.get("id")?.asInt
        val offset = call.param("offset")?.toInt() ?: 0
        val limit = call.param("limit")?.toInt() ?: 10
        val carts = list("history_carts").map { it.asJsonObject }.filter { it.get("user_id")?.asInt == userId }
        val orders = carts.groupBy { it.get("order_uuid").asString }.values
            .sortedByDescending { group -> group.maxOf { it.get("finish_date_time")?.asString.orEmpty() } }
            .map { group -> mapOf("uuid" to group.first().get("order_uuid").asString, "carts" to group.map { historyCart(it) }) }
        mapOf("orders" to orders.drop(offset).take(limit))
    }
    /** The incidents filed for one of the user's history carts, as stored (backend-data.json "issue_tickets"). */
    get("v7/order/history/cart/issueTickets") { call ->
        val cartUuid = call.require("cart_uuid")
        mapOf("issue_tickets" to list("issue_tickets").map { it.asJsonObject }.filter { it.get("cart_uuid").asString == cartUuid })
    }
}

/** A history cart as the app reads it: the record with its company in full. */
fun Backend.historyCart(record: JsonObject): JsonObject = record.deepCopy().apply {
    add("company", find("companies", "id", record.get("company_id").asInt) ?: throw ApiError("unknown company"))
}
