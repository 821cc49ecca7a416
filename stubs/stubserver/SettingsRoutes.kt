// Stand-in backend endpoints of the order settings: the user as the contact screens read it, the delivery timeslots
// ("timeslots" and "timeslot_notices" of the data), the order's note and replacement choice, and the notes of the
// user's earlier orders (the "orders" list of the data, each with its uuid, user_id, note and replacement).
package stubserver

import com.google.gson.JsonObject

fun Backend.settingsRoutes() {
    get("v8/user") { call -> mapOf("user" to (call.user ?: throw ApiError("unauthorized", 401))) }
    /** The non-empty notes of the session user's orders, latest first. */
    get("v7/order/history/notes") { call ->
        val userId = call.session.get("user_id")?.asString
        val notes = list("orders").map { it.asJsonObject }
            .filter { it.get("user_id")?.asString == userId && it.get("note")?.asString.orEmpty().isNotEmpty() }
            .reversed().map { mapOf("text" to it.get("note").asString) }
        mapOf("notes" to notes)
    }
    post("v7/order/note") { call ->
        val order = order(call)
        order.addProperty("note", call.require("note"))
        mapOf("order" to order)
    }
    /** The "timeslots" of the data (each with the places left) and the notices shown with them. */
    get("v7/order/deliveryTimes") { call ->
        order(call)
        mapOf("schedule" to list("timeslots"), "notifications" to list("timeslot_notices"))
    }
    /** Takes a place of the timeslot; a full one is refused. */
    post("v7/order/deliveryTime") { call ->
        val order = order(call)
        val slot = find("timeslots", "id", call.require("timeslot_id")) ?: throw ApiError("unknown timeslot")
        if (slot.get("available").asInt <= 0) throw ApiError("this timeslot is full")
        slot.addProperty("available", slot.get("available").asInt - 1)
        order.add("timeslot", slot)
        mapOf("order" to order)
    }
    post("v7/order/preferences") { call ->
        val replacement = call.require("replacement")
        if (replacement !in listOf("nothing", "call", "shopper")) throw ApiError("invalid replacement")
        order(call).addProperty("replacement", replacement)
        null
    }
}

/** The order named by cash_order_uuid, if it belongs to the session's user. */
private fun Backend.order(call: Request): JsonObject =
    find("orders", "uuid", call.require("cash_order_uuid"))
        ?.takeIf { it.get("user_id")?.asString == call.session.get("user_id")?.asString }
        ?: throw ApiError("order not found", 404)
