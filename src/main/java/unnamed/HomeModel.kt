package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.MarketingNotification
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Pagination
import com.syvolix.client.domain.model.User

/**
 * The state of one shopping feed (a company's category): its rows, the banners by row, the
 * notifications it may show and the cart, order and user it shows them for. The notifications
 * given at creation count as the server's own.
 */
class HomeModel(
    var company: Company = Company(),
    var category: Category = Category.createRootCategory(),
    var coupon: Coupon = Coupon(),
    notifications: List<Notification> = emptyList(),
) : BaseModel<String>() {
    val notifications: MutableList<NotificationItem> =
        notifications.map { NotificationItem.GenericNotification(it) }.toMutableList()
    val items: MutableList<ShoppingWrapper> = mutableListOf()
    val banners: MutableMap<Int, List<Banner>> = mutableMapOf()
    var marketing: MarketingNotification = MarketingNotification()
    var pagination: Pagination = Pagination()
    var cart: Cart = Cart()
    var order: Order = Order()
    var user: User = User()
}
