/*
 * Wraps the shop API for one order's lifecycle: coupons, checkout, timeslots, delivery address,
 * notes and replacements. Every call here that returns an Order passes it through
 * sortBySelectedCompanyId with the app settings before handing it back, while notes and timeslots
 * come back as the API gives them. Checkout also empties the user and user-list caches, so later
 * user reads cannot be served from data held before the order was placed.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Note
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.TimeslotInfo
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.sortBySelectedCompanyId

class OrderRepository(
    private val api: ShopService,
    private val userCache: Cache<String, User>,
    private val userListCache: Cache<UserListQuery.Params, UserList>,
    private val preferences: AppSettings
) {

    fun applyCoupon(orderUuid: String, code: String): Pair<Order, String> {
        val (order, message) = api.applyCoupon(orderUuid, code)
        // A null message from the API becomes an empty string, so callers always receive a
        // non-null message.
        return Pair(order.sortBySelectedCompanyId(preferences), message.orEmpty())
    }

    fun checkout(orderUuid: String, note: String, returnUrl: String): Order {
        val order = api.checkout(orderUuid, note, returnUrl).sortBySelectedCompanyId(preferences)
        // Cached user data is dropped once the order is checked out
        userCache.clear()
        userListCache.clear()
        return order
    }

    fun getOrder(): Order {
        return api.getOrder().sortBySelectedCompanyId(preferences)
    }

    fun getOrder(orderUuid: String): Order {
        return api.getOrder(orderUuid).sortBySelectedCompanyId(preferences)
    }

    fun getPreviousOrderNotes(): List<Note> {
        return api.getPreviousOrderNotes()
    }

    fun getTimeslots(orderUuid: String): Pair<List<Timeslot>, List<TimeslotInfo>> {
        return api.getTimeslots(orderUuid)
    }

    fun setTimeslot(orderUuid: String, timeslotId: Int): Order {
        return api.setTimeslot(orderUuid, timeslotId).sortBySelectedCompanyId(preferences)
    }

    fun setDeliveryAddress(orderUuid: String, address: Address): Order {
        return api.setDeliveryAddress(orderUuid, address.id).sortBySelectedCompanyId(preferences)
    }

    fun setOrderNote(orderUuid: String, note: String): Order {
        return api.setOrderNote(orderUuid, note).sortBySelectedCompanyId(preferences)
    }

    fun setReplacement(orderUuid: String, replacement: String) {
        api.setReplacement(orderUuid, replacement)
    }
}
