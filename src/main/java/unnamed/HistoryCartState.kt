/*
 * Holds a mutable current cart, a mutable history cart and a read-only item list.
 */
package unnamed

import com.syvolix.client.domain.model.Cart

class HistoryCartState(var currentCart: Cart, var historyCart: Cart, val list : List<CartListItem> = arrayListOf()): BaseModel<String>()
