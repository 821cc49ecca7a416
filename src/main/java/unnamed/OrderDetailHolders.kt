package unnamed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.rennevio.core.presentation.components.SimpleItemView
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart

/** A view that sets itself up from one piece of content ([ListElement.ContainerElement]). */
abstract class ContainerView(context: Context) : LinearLayout(context) {
    abstract fun setup(content: Any)
}

/** The order detail's header: the cart's status and its progress or expected delivery. */
class ProgressItemView(context: Context) : ContainerView(context) {
    private val status = TextView(context).also { orientation = VERTICAL; addView(it) }
    private val label = TextView(context).also { addView(it) }

    override fun setup(content: Any) {
        val cart = content as Cart
        status.text = cart.status.value
        label.text = cart.cartProgress.progressLabel.ifEmpty { cart.cartProgress.expectedDeliveryLabel }
    }
}

/** Shown instead of suggestions: a magic cart cannot take more products. */
class MagicCartUnavailableViewHolder(private val binding: ItemMagicCartNotAvailableBinding) : BaseItemViewHolder<CartRow.AddCouponRow>(binding.root) {
    override fun bind(element: CartRow.AddCouponRow) = binding.root.setText(R.string.order_detail_no_more_changes)
}

/** The user's coupon code; a tap shares it. */
class GetMemberViewHolder(private val binding: ItemGetMemberBinding, private val callback: CartCallback) : BaseItemViewHolder<CartRow.CouponRow>(binding.root) {
    override fun bind(element: CartRow.CouponRow) {
        binding.root.text = element.coupon.code
        binding.root.setOnClickListener { callback.onCouponClicked(element.coupon) }
    }
}

/** A section title; a tap opens its action. */
class OrderActionViewHolder(private val view: SimpleItemView, private val callback: CartCallback) : BaseItemViewHolder<CartRow.SectionTitle>(view) {
    override fun bind(element: CartRow.SectionTitle) {
        view.setText(when (element.kind) {
            OrderActions.Item.Action.PRODUCTS -> R.string.order_detail_products
            OrderActions.Item.Action.SHOPPING -> R.string.order_detail_shopping
            OrderActions.Item.Action.DETAILS -> R.string.order_detail_details
            OrderActions.Item.Action.SUPPORT -> R.string.order_detail_support
            OrderActions.Item.Action.INCIDENTS -> R.string.order_detail_incidents
            OrderActions.Item.Action.RECEIPT -> R.string.order_detail_receipt
            OrderActions.Item.Action.CHAT -> R.string.order_detail_chat
        })
        view.setOnClickListener { callback.onActionClicked(element.kind) }
    }
}

class GapViewHolder(binding: ItemListGapBinding) : BaseItemViewHolder<CartRow.Divider>(binding.root) {
    override fun bind(element: CartRow.Divider) = Unit
}

/** A delivered cart not rated yet: rating it. */
class RatingPendingViewHolder(private val binding: ItemRatingPendingBinding, private val callback: CartCallback) : BaseItemViewHolder<CartRow.Rating>(binding.root) {
    override fun bind(element: CartRow.Rating) {
        binding.rateButton.setOnClickListener { callback.onCartClicked() }
    }
}

/** The worker's last message with the chat's unread count; the button opens the chat (or, without one, calls support). */
class OrderWorkerMessageViewHolder(private val binding: ItemWorkerMessageBinding, private val callback: CartCallback) : BaseItemViewHolder<CartRow.Progress>(binding.root) {
    override fun bind(element: CartRow.Progress) =
        binding.root.bindCart(element.cart, visible = true, element.chatAvailable, element.chatTimeout) { callback.onChatClicked() }
}

/** A recently delivered cart's total, and repeating it into the live cart. */
class CartSummaryViewHolder2(private val binding: ItemPriceSummaryBinding, private val callback: CartCallback) : BaseItemViewHolder<CartRow.Return>(binding.root) {
    override fun bind(element: CartRow.Return) {
        binding.totalText.text = element.cart.billTotal.formatted()
        binding.repeatButton.setOnClickListener { callback.onRepeatOrderClicked() }
    }
}

/** The delivery slot; a tap reschedules. */
class ChangeTimeslotViewHolder(private val view: SimpleItemView, private val callback: CartCallback) : BaseItemViewHolder<CartRow.CartDetails>(view) {
    override fun bind(element: CartRow.CartDetails) {
        view.setText(R.string.order_detail_reschedule)
        view.setOnClickListener { callback.onRescheduleClicked() }
    }
}

/** Cancelling the order. */
class CancelCartViewHolder(private val view: SimpleItemView, private val callback: CartCallback) : BaseItemViewHolder<CartRow.SupportActions>(view) {
    override fun bind(element: CartRow.SupportActions) {
        view.setText(R.string.order_detail_cancel)
        view.setOnClickListener { callback.onOrderCancel() }
    }
}

/** The shopping's progress; a tap shows the products picked so far. */
class RealTimePickingViewHolder(private val binding: ItemRealTimePickingBinding, private val callback: CartCallback) : BaseItemViewHolder<CartRow.ShoppingProgress>(binding.root) {
    override fun bind(element: CartRow.ShoppingProgress) {
        binding.root.text = element.cart.cartProgress.progressLabel
        binding.root.setOnClickListener { callback.onViewProductsClicked() }
    }
}

/** The delivery on its way; a tap opens the chat (or, without one, calls support). */
class RealTimeDeliveringViewHolder(private val binding: ItemRealTimeDeliveringBinding, private val callback: CartCallback) : BaseItemViewHolder<CartRow.DriverLocation>(binding.root) {
    override fun bind(element: CartRow.DriverLocation) {
        binding.root.text = element.cart.cartProgress.expectedDeliveryLabel
        binding.root.setOnClickListener { callback.onChatClicked() }
    }
}
