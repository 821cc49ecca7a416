/*
 * Wraps ShopService cart and order-history calls. Every call that returns an Order or a list of
 * orders sorts the result with sortBySelectedCompanyId and the stored AppSettings2 before
 * returning it. Cart, cancel-reason and skip calls return the service result unchanged. Only
 * getHistory catches BeaconException and turns it into a Result failure. Every other method lets
 * exceptions reach the caller.
 */
package unnamed

import com.syvolix.client.domain.model.CancelReason
import kotlin.Result
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.sortBySelectedCompanyId

class CartRepository(
    private val api: ShopService,
    private val preferences: AppSettings2
) {

    /**
     * Blocking counterpart of getHistory, and an exception from the service is thrown to the
     * caller instead of being wrapped.
     */
    fun getHistoryOld(offset: Int, limit: Int): List<Order> {
        return api.getHistoryOld(offset, limit).sortBySelectedCompanyId(preferences)
    }

    /**
     * The failure carries the BeaconException itself, not its cause. Any other exception type
     * still escapes this method.
     */
    suspend fun getHistory(offset: Int, limit: Int): Result<List<Order>> = try {
        Result.success(api.getHistory(offset, limit).sortBySelectedCompanyId(preferences))
    } catch (e: BeaconException) {
        // report the underlying cause before handing back the failure
        e.cause?.let { ErrorReporter2.log(it) }
        Result.failure(e)
    }

    fun getCartByUuid(cartUuid: String): Cart {
        return api.getCart(cartUuid)
    }

    fun getCart(companyId: Int): Cart {
        return api.getCart(companyId)
    }

    fun importCart(fromCartUuid: String, toCartUuid: String): Order {
        return api.importCart(fromCartUuid, toCartUuid).sortBySelectedCompanyId(preferences)
    }

    /** The support phone of the order of [cartUuid] (GET v7/order/support/phone), under the name CartLoader2 calls it. */
    fun getCart(cartUuid: String): String = api.getOrderSupportPhone(cartUuid).orEmpty()

    fun createCart(companyId: Int): Cart {
        return api.createCart(companyId)
    }

    fun emptyCart(cartUuid: String): Order {
        return api.emptyCart(cartUuid).sortBySelectedCompanyId(preferences)
    }

    fun getCancelReasons(): List<CancelReason> {
        return api.getCancelReasons()
    }

    fun skipCart(cartUuid: String) {
        api.skipCart(cartUuid)
    }

    fun cancelCart(cartUuid: String, reasons: List<CancelReason>): Order {
        return api.cancelCart(cartUuid, reasons).sortBySelectedCompanyId(preferences)
    }

    fun getHistoryCart(cartUuid: String): Cart {
        return api.getHistoryCart(cartUuid)
    }
}
