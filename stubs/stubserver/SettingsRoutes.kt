// Stand-in backend endpoints of the order settings: the user as the contact screens read it, the delivery timeslots
// ("timeslots" and "timeslot_notices" of the data, served on the day after the day the backend runs, at the data's times of day), the user's addresses ("addresses", each with its user_id; the
// first becomes the user's default), the order's address, timeslot, note and replacement choice (the session's open order or one of the user's "orders";
// the replacement is kept on the order and on each of its stores' carts),
// and the notes of the user's earlier orders.
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** The data's timeslots and their notices move to the day after today, keeping their times of day. */
private fun Backend.timeslotsTomorrow() {
    val tomorrow = LocalDate.now().plusDays(1)
    (list("timeslots") + list("timeslot_notices")).map { it.asJsonObject }.forEach { entry ->
        listOf("start_date_time", "finish_date_time", "date").filter(entry::has)
            .forEach { entry.addProperty(it, OffsetDateTime.parse(entry.get(it).asString).with(tomorrow).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)) }
    }
}

fun Backend.settingsRoutes() {
    timeslotsTomorrow()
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
    /** The "timeslots" of the data (available 1 while it has places, 0 when full) and the notices shown with them. */
    get("v7/order/deliveryTimes") { call ->
        order(call)
        timeslotsTomorrow()
        mapOf("schedule" to list("timeslots"), "notifications" to list("timeslot_notices"))
    }
    /** The timeslot becomes the order's and its history carts' (which it dates); a full one is refused. */
    post("v7/order/deliveryTime") { call ->
        val order = order(call)
        val slot = find("timeslots", "id", call.require("timeslot_id")) ?: throw ApiError("unknown timeslot")
        if (slot.get("available").asInt != 1) throw ApiError("this timeslot is full")
        order.add("timeslot", slot)
        list("history_carts").map { it.asJsonObject }.filter { it.get("order_uuid")?.asString == order.get("uuid")?.asString }.forEach { schedule(it, slot) }
        mapOf("order" to order)
    }
    /** The session user's addresses (the "addresses" list of the data), in the order they were added, paged. */
    get("v8/user/addresses") { call ->
        val mine = addresses(call)
        mapOf("addresses" to mine.drop(call.param("offset")?.toInt() ?: 0).take(call.param("limit")?.toInt() ?: 20))
    }
    /** A new address; the user's first becomes their default ("address" of the user). */
    post("v7/user/address") { call ->
        val address = JsonObject().apply {
            addProperty("id", list("addresses").maxOfOrNull { it.asJsonObject.get("id").asInt }?.plus(1) ?: 1)
            add("user_id", call.session.get("user_id"))
        }
        list("addresses").add(address)
        call.user?.takeIf { !it.has("address") }?.add("address", address.get("id"))
        mapOf("address" to fillAddress(address, call))
    }
    post("v7/user/address/edit") { call -> mapOf("address" to fillAddress(address(call), call)) }
    delete("v7/user/address") { call -> list("addresses").remove(address(call)); null }
    /** The address becomes the order's delivery address. */
    post("v7/order/address") { call ->
        val order = order(call)
        order.add("address", address(call))
        mapOf("order" to order)
    }
    post("v7/order/preferences") { call ->
        val replacement = call.require("replacement")
        if (replacement !in listOf("nothing", "call", "shopper")) throw ApiError("invalid replacement")
        order(call).apply { addProperty("replacement", replacement) }.getAsJsonArray("carts")
            ?.forEach { it.asJsonObject.addProperty("replacement", replacement) }
        null
    }
}

/** The order named by cash_order_uuid: the session's open order, or one of the user's in "orders". */
private fun Backend.order(call: Request): JsonObject {
    val uuid = call.require("cash_order_uuid")
    return call.session.getAsJsonObject("order")?.takeIf { it.get("uuid")?.asString == uuid }
        ?: find("orders", "uuid", uuid)?.takeIf { it.get("user_id")?.asString == call.session.get("user_id")?.asString }
        ?: throw ApiError("order not found", 404)
}

private fun Backend.addresses(call: Request): List<JsonObject> =
    list("addresses").map { it.asJsonObject }.filter { it.get("user_id")?.asString == call.session.get("user_id")?.asString }

/** The session user's address named by address_id. */
private fun Backend.address(call: Request): JsonObject =
    addresses(call).firstOrNull { it.get("id").asString == call.require("address_id") } ?: throw ApiError("address not found", 404)

/** Sets the fields sent (street and postal code required, the rest as given) on [address]. */
private fun fillAddress(address: JsonObject, call: Request): JsonObject = address.apply {
    addProperty("street", call.require("street").ifBlank { throw ApiError("street required") })
    addProperty("postalcode", call.require("postalcode"))
    listOf("street2", "latitude", "longitude").forEach { name -> call.param(name)?.takeIf { it.isNotEmpty() }?.let { addProperty(name, it) } }
}
