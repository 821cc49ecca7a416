package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.User
import com.syvolix.client.presentation.base.BaseFragment
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView

/**
 * The main screen's cart tab: the order and user the main screen hands it, shown as the order's
 * price summary for the user; its button opens the cart to review the order and check out.
 */
class CheckoutFragment : BaseFragment(R.layout.fragment_checkout) {
    private var order = Order()
    private var user = User()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.action_open_cart).setOnClickListener { router.openCart() }
        refresh()
    }

    fun setOrder(order: Order) {
        this.order = order
    }

    fun setUser(user: User) {
        this.user = user
    }

    /** Shows the order and user last handed in. */
    fun refresh() {
        val view = view ?: return
        view.findViewById<TextView>(R.id.user_name).text = user.name
        view.findViewById<PriceSummaryView>(R.id.price_summary).setup(order)
    }
}
