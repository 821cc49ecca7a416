// Stand-in backend endpoints of the cart: the products suggested for a company's cart (from "cart_suggestions",
// without those already in the cart) with the user's last cart there, skipping a cart (it leaves the session's
// order), emptying a cart (its products go, the totals follow) and a coupon on the order (a code of "coupons" goes on
// the order with its message; another code is refused).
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
            it.get("user_id")?.asInt == call.user?.get("id")?.asInt && it.getAsJsonObject("company")?.get("id")?.asInt == companyId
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
        order.add("coupons", JsonArray().apply { add(coupon) })
        mapOf("order" to order, "coupon_info" to mapOf("message" to coupon.get("message").asString))
    }
}

/** The order's cart with that uuid. */
internal fun cart(order: JsonObject, uuid: String): JsonObject =
    order.getAsJsonArray("carts").map { it.asJsonObject }.firstOrNull { it.get("uuid").asString == uuid }
        ?: throw ApiError("unknown cart $uuid")

/** Recounts the products and prices of every cart of the order and of the order itself. */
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
    order.addProperty("bill_products_price", orderPrice)
    order.addProperty("bill_total", orderPrice)
}
