// Stand-in backend endpoints of the wallet: the session user's coupons with their transactions (each new user starts
// with the coupons of "new_user"), and redeeming a code: a code of "coupons" joins the user's coupons, another is
// refused.
package stubserver

import com.google.gson.JsonArray

fun Backend.walletRoutes() {
    fun Request.wallet(): JsonArray {
        val user = user ?: throw ApiError("unauthorized", 401)
        return user.getAsJsonArray("coupons") ?: JsonArray().also { user.add("coupons", it) }
    }
    get("v7/user/coupons") { call -> mapOf("coupons" to call.wallet()) }
    post("v7/user/coupon") { call ->
        val coupon = find("coupons", "code", call.require("code"))?.deepCopy() ?: throw ApiError("This coupon does not exist")
        call.wallet().add(coupon)
        mapOf("coupon" to coupon)
    }
}
