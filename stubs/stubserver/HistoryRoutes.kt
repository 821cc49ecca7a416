// Stand-in backend endpoints of the order history: the signed-in user's past orders (paged), each built from the
// user's history carts (records of backend-data.json "history_carts", grouped by order_uuid, newest first), one
// history cart, the incidents a product can be reported with, incident pictures, the incidents filed for a cart, filing
// one and the refund chosen for one, rating a cart's workers (options, stored ratings), and the order detail's
// cancelling, support phone and repeating.
package stubserver

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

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
    /** Files a new incident for one of the user's history carts: the products reported with the refund chosen, dated now. */
    post("v7/order/history/cart/issueTickets") { call ->
        val body = call.json()
        historyRecord(body.get("cart_uuid")?.asString ?: throw ApiError("missing cart_uuid"), call)
        val id = list("issue_tickets").size() + 1
        list("issue_tickets").add(body.deepCopy().apply { addProperty("id", id); addProperty("code", "INC-$id"); addProperty("status", "pending")
            addProperty("date_created", OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()) })
        null
    }
    /** Changes an incident of one of the user's history carts: the refund chosen (and its products, when sent). */
    post("v7/order/history/cart/issueTickets/{id}") { call ->
        val body = call.json()
        val ticket = find("issue_tickets", "id", call.path.substringAfterLast('/'))
            ?.takeIf { it.get("cart_uuid").asString == body.get("cart_uuid")?.asString } ?: throw ApiError("unknown incident", 404)
        historyRecord(ticket.get("cart_uuid").asString, call)
        ticket.add("refund_type", body.get("refund_type") ?: throw ApiError("missing refund_type"))
        body.getAsJsonArray("products")?.takeIf { it.size() > 0 }?.let { ticket.add("products", it) }
        null
    }
    /** The incidents a product of one of the user's history carts can be reported with (backend-data.json "product_incidents"). */
    get("v7/order/cart/productIncidents") { call ->
        historyRecord(call)
        call.require("product_uuid")
        mapOf("incidents" to list("product_incidents"))
    }
    /** Stores a picture sent (multipart) for an incident of the signed-in user and answers its id. */
    post("v7/order/history/cart/issueTickets/picture") { call ->
        call.session
        if (call.body.isEmpty()) throw ApiError("missing pictures")
        val id = list("incident_pictures").size() + 1
        list("incident_pictures").add(gson.toJsonTree(mapOf("id" to id, "size" to call.body.size)))
        mapOf("picture_ids" to listOf(mapOf("id" to id, "url" to "/incident-pictures/$id")))
    }
    /** One of the user's history carts, in full. */
    get("v7/order/history/cart") { call -> mapOf("cart" to historyCart(historyRecord(call))) }
    /** The rating options offered for a worker of a history cart: one per star (its mood), with its badges. */
    get("v7/order/cart/rating-badges") { call ->
        worker(historyRecord(call), call.require("shopper_id").toInt())
        mapOf("rating_badges" to list("rating_options"))
    }
    /** Stores a worker's rating on the history cart (stars on the worker) and records it with its badges and note. */
    post("v7/order/cart/rate") { call ->
        val record = historyRecord(call)
        val rating = call.require("rating").toInt()
        if (rating !in 1..5) throw ApiError("invalid rating")
        worker(record, call.require("shopper_id").toInt()).addProperty("rating", rating)
        list("ratings").add(gson.toJsonTree(mapOf("cart_uuid" to record.get("uuid").asString, "shopper_id" to call.require("shopper_id").toInt(),
            "rating" to rating, "rating_badges_ids" to call.params("rating_badges_ids[]").map { it.toInt() }, "note" to call.param("note").orEmpty())))
        null
    }
    orderDetailRoutes()
}

/**
 * A history cart as the app reads it: the record with its company in full, modifiable until it is being shopped, the
 * number of incidents filed for it and, on each product reported, the incidents it was last reported with.
 */
fun Backend.historyCart(record: JsonObject): JsonObject = record.deepCopy().apply {
    addProperty("is_modifiable", record.get("status")?.asString in setOf("started", "assigned"))
    add("company", find("companies", "id", record.get("company_id").asInt) ?: throw ApiError("unknown company"))
    val tickets = list("issue_tickets").map { it.asJsonObject }.filter { it.get("cart_uuid").asString == record.get("uuid").asString }
    addProperty("num_issue_tickets", tickets.size)
    val reported = tickets.flatMap { it.getAsJsonArray("products")?.map { line -> line.asJsonObject }.orEmpty() }
    getAsJsonArray("products")?.map { it.asJsonObject }?.forEach { line ->
        reported.lastOrNull { it.getAsJsonObject("product").get("uuid") == line.getAsJsonObject("product").get("uuid") }?.let { line.add("incidents", it.get("incidents")) }
    }
}

/** The history cart the call names (cart_uuid), if it is the signed-in user's. */
private fun Backend.historyRecord(call: Request): JsonObject = historyRecord(call.require("cart_uuid"), call)

private fun Backend.historyRecord(uuid: String, call: Request): JsonObject = find("history_carts", "uuid", uuid)
    ?.takeIf { it.get("user_id")?.asInt == call.user?.get("id")?.asInt } ?: throw ApiError("unknown cart", 404)

/** The cart's shopper or driver with the given id. */
private fun worker(record: JsonObject, id: Int): JsonObject = listOf("shopper", "driver").mapNotNull { record.getAsJsonObject(it) }
    .firstOrNull { it.get("id").asInt == id } ?: throw ApiError("unknown worker $id")

/**
 * The order detail's endpoints: the reasons an order can be cancelled with, cancelling one of the user's carts that
 * is still cancellable (stored with its reasons in "cancellations"), the support phone of a cart's order, and
 * repeating a history cart's products into a cart of the session's open order, priced from the catalogue.
 */
fun Backend.orderDetailRoutes() {
    get("v7/order/cart/cancel/reasons") { mapOf("reasons" to list("cancel_reasons")) }
    post("v7/order/cart/cancel") { call ->
        val record = historyRecord(call)
        if (record.get("cancelable")?.asBoolean != true) throw ApiError("This order can no longer be cancelled")
        val reasons = call.params("reason_ids[]").map { it.toInt() }
        record.addProperty("status", "canceled")
        record.addProperty("cancelable", false)
        list("cancellations").add(gson.toJsonTree(mapOf("cart_uuid" to record.get("uuid").asString, "reason_ids" to reasons)))
        mapOf("order" to mapOf("uuid" to record.get("order_uuid").asString, "carts" to listOf(historyCart(record))))
    }
    get("v7/order/support/phone") { call ->
        historyRecord(call)
        mapOf("value" to data.get("support_phone").asString)
    }
    get("v7/order/cart/import") { call ->
        val source = historyRecord(call.require("history_cart_uuid"), call)
        val order = call.session.getAsJsonObject("order") ?: throw ApiError("no order")
        val cart = order.getAsJsonArray("carts").map { it.asJsonObject }.firstOrNull { it.get("uuid").asString == call.require("cart_uuid") }
            ?: throw ApiError("unknown cart")
        val products = cart.getAsJsonArray("products") ?: com.google.gson.JsonArray().also { cart.add("products", it) }
        source.getAsJsonArray("products")?.map { it.asJsonObject }?.forEach { line ->
            val uuid = line.getAsJsonObject("product").get("uuid").asString
            products.removeAll { it.asJsonObject.getAsJsonObject("product").get("uuid").asString == uuid }
            val product = find("products", "uuid", uuid) ?: line.getAsJsonObject("product")
            products.add(com.google.gson.JsonObject().apply {
                add("product", product); add("quantity", line.get("quantity")); add("price", product.get("price"))
                addProperty("total_price", product.get("price").asBigDecimal.multiply(line.get("quantity").asBigDecimal))
            })
        }
        totals(order)
        mapOf("order" to order)
    }
}
