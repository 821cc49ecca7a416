/*
 * Holds a cart with its current worker, and shopper and driver ratings that both start at 5.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Worker

class CartWorkerState(
        val defaultRating: Int,
        var cart: Cart,
        var currentWorker: Worker = Worker(),
        var shopperRating: Int = 5,
        var driverRating: Int = 5) : BaseModel<String>()
