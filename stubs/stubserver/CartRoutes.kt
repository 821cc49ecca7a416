// Stand-in backend endpoints of the cart: the products suggested for a company's cart (from "cart_suggestions",
// without those already in the cart) with the user's last cart there, skipping a cart (it leaves the session's
// order), emptying a cart (its products go, the totals follow) and a coupon on the order (a code of "coupons" goes on
// the order with its message and its discount comes off the order's total; another code is refused); the session's gateway (Stripe unless the session names
// another) and payment methods, a gateway's setup secret, a
// card saved through its gateway token (the test cards of "cards", known by their last four digits), removing the
// main card, and placing the order: charged to the main method, a card needing 3-D Secure answers 403 with the
// challenge's secret, and a charge the billing service doesn't approve ([Backend.chargeApproved]; a PayPal method,
// gateway processout_paypal, is paid there) answers 402 with the gateway, source and invoice to pay through; either
// leaves the order unpaid. A placed order joins the user's "orders" and its carts the history, reschedulable, with
// the order's timeslot and address, dated by the timeslot.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Backend.cartRoutes() {
    get("v7/company/products/suggestions") { call ->
        val companyId = call.require("company_id").toInt()
        val inCart = call.session.getAsJsonObject("order")?.getAsJsonArray("carts")?.map { it.asJsonObject }
            ?.flatMap { cart -> cart.getAsJsonArray("products")?.map { it.asJsonObject.getAsJsonObject("product").get("uuid").asString }.orEmpty() }
            .orEmpty()
        val suggested = find("cart_suggestions", "company_id", companyId)?.getAsJsonArray("products")?.map { it.asString }.orEmpty()
        val lastCart = list("history_carts").map { it.asJsonObject }.lastOrNull {
            it.get("user_id")?.asInt == call.user?.get("id")?.asInt && it.get("company_id")?.asInt == companyId
        }
        mapOf("products" to (suggested - inCart.toSet()).mapNotNull { find("products", "uuid", it) },
            "last_cart_uuid" to lastCart?.get("uuid")?.asString.orEmpty())
    }
    post("v7/order/cart/skip") { call ->
        val order = call.session.getAsJsonObject("order") ?: throw ApiError("no order")
        val carts = order.getAsJsonArray("carts")
        carts.remove(cart(order, call.require("cart_uuid")))
        totals(order)
        null
    }
    post("v7/order/cart/empty") { call ->
        val order = call.session.getAsJsonObject("order") ?: throw ApiError("no order")
        cart(order, call.require("cart_uuid")).add("products", JsonArray())
        totals(order)
        mapOf("order" to order)
    }
    post("v7/order/coupon") { call ->
        val order = call.session.getAsJsonObject("order")?.takeIf { it.get("uuid").asString == call.require("cash_order_uuid") }
            ?: throw ApiError("unknown order")
        val coupon = find("coupons", "code", call.require("code")) ?: throw ApiError("This coupon does not exist")
        order.add("coupons", JsonArray().apply { add(coupon.deepCopy()) })
        totals(order)
        mapOf("order" to order, "coupon_info" to mapOf("message" to coupon.get("message").asString))
    }
    /** The session's gateway ("gateway" of the session, Stripe unless it names another) and payment methods. */
    get("v8/user/payments") { call -> mapOf("gateway" to (call.session.get("gateway")?.asString ?: "stripe"), "methods" to payments(call)) }
    delete("v7/user/card") { call ->
        payments(call).firstOrNull { it.asJsonObject.get("main").asBoolean }?.let { payments(call).remove(it) }
        null
    }
    post("v7/checkout/payment") { call ->
        // A gateway setup first: Stripe's client secret, or ProcessOut's customer and token.
        if (call.param("need_secret") == "true") return@post mapOf("secret" to "seti_${call.require("gateway")}_secret",
            "customer_id" to "cus_${call.user?.get("id")?.asInt ?: 0}", "token" to "gway_${call.require("gateway")}")
        val token = listOf("token", "source", "client_secret", "payment_nonce").mapNotNull { call.param(it) }.firstOrNull { it.isNotBlank() }
            ?: throw ApiError("no payment token")
        val card = find("cards", "token", token) ?: throw ApiError("The card was declined")
        payments(call).onEach { it.asJsonObject.addProperty("main", false) }.add(JsonObject().apply {
            add("payment_method", card.get("brand")); add("payment_last4", card.get("last4"))
            addProperty("payment_gateway", call.require("gateway")); addProperty("main", true); addProperty("token", token)
        })
        null
    }
    post("v7/checkout/order") { call ->
        val order = call.session.getAsJsonObject("order")?.takeIf { it.get("uuid").asString == call.require("cash_order_uuid") }
            ?: throw ApiError("unknown order")
        val carts = order.getAsJsonArray("carts").map { it.asJsonObject }.filter { it.getAsJsonArray("products")?.size() ?: 0 > 0 }
        if (carts.isEmpty()) throw ApiError("The order has no products")
        val method = payments(call).map { it.asJsonObject }.firstOrNull { it.get("main").asBoolean } ?: throw ApiError("No payment method")
        if (find("cards", "token", method.get("token").asString)?.get("three_d_secure")?.asBoolean == true)
            throw ApiError("The card needs authentication", 403, mapOf("client_secret" to "${order.get("uuid").asString}_secret"))
        if (!chargeApproved) throw ApiError("The payment was not completed", 402, mapOf("gateway" to method.get("payment_gateway").asString,
            "source" to method.get("token").asString, "invoice_id" to "iv_${order.get("uuid").asString}"))
        carts.forEach { cart ->
            cart.addProperty("status", "started"); cart.addProperty("paid", true); cart.addProperty("user_id", call.user?.get("id")?.asInt ?: 0)
            cart.addProperty("order_uuid", order.get("uuid").asString); cart.addProperty("company_id", cart.getAsJsonObject("company").get("id").asInt)
            cart.addProperty("cash_order_uuid", order.get("uuid").asString); cart.addProperty("is_reschedulable", true)
            order.get("address")?.let { cart.add("address", it) }
            order.getAsJsonObject("timeslot")?.let { schedule(cart, it) }
            list("history_carts").add(cart)
        }
        list("orders").add(order.apply { addProperty("user_id", call.user?.get("id")?.asInt ?: 0) })
        order.addProperty("note", call.param("note").orEmpty())
        call.session.remove("order")
        mapOf("order" to order)
    }
}

/** The session's saved payment methods. */
private fun Backend.payments(call: Request): JsonArray =
    call.session.getAsJsonArray("payments") ?: JsonArray().also { call.session.add("payments", it) }

/** The cart takes the timeslot and its start and finish, by which the history dates and sorts it. */
internal fun schedule(cart: JsonObject, slot: JsonObject) {
    cart.add("timeslot", slot)
    listOf("start_date_time", "finish_date_time").forEach { cart.add(it, slot.get(it)) }
}

/** The order's cart with that uuid. */
internal fun cart(order: JsonObject, uuid: String): JsonObject =
    order.getAsJsonArray("carts").map { it.asJsonObject }.firstOrNull { it.get("uuid").asString == uuid }
        ?: throw ApiError("unknown cart $uuid")

/** Recounts the products and prices of every cart of the order and of the order itself, less its coupon's discount (up to the products' price). */
internal fun totals(order: JsonObject) {
    var orderPrice = 0.toBigDecimal()
    order.getAsJsonArray("carts").map { it.asJsonObject }.forEach { cart ->
        val products = cart.getAsJsonArray("products") ?: JsonArray()
        val price = products.map { it.asJsonObject.get("total_price").asBigDecimal }.fold(0.toBigDecimal()) { a, b -> a + b }
        cart.addProperty("num_products", products.sumOf { it.asJsonObject.get("quantity").asInt })
        cart.addProperty("bill_products_price", price)
        cart.addProperty("bill_total", price)
        orderPrice += price
    }
    val coupon = order.getAsJsonArray("coupons")?.firstOrNull()?.asJsonObject
    val discount = coupon?.get("discount")?.asBigDecimal?.min(orderPrice) ?: 0.toBigDecimal()
    coupon?.addProperty("bill_discount", discount)
    order.add("bill_promotions_summary", JsonObject().apply { addProperty("coupon", discount); addProperty("total", discount) })
    order.addProperty("bill_products_price", orderPrice)
    order.addProperty("bill_total", orderPrice - discount)
}
