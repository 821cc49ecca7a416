/*
 * Shows one status line for a cart's lifecycle on a progress view. It picks a single state from
 * the cart's flags, then fills the icon, state, optional progress, title and subtitle. update()
 * refreshes the status first and then installs the click handler on the root. Each state is an
 * extension on the binding, so it reaches the progress view and texts directly, while the outer
 * view supplies strings and context.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.components.cartprogress.CartProgressStateView.State
import unnamed.ComponentStatusNotificationBinding
import unnamed.TimeslotFormatter
import unnamed.getString

class StatusNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ComponentStatusNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(cart: Cart, onClick: () -> Unit) {
        setupStatus(cart)
        setupActions(onClick)
    }

    /**
     * The subtitle drawable is cleared first because only the delivered state adds one. Without
     * this, a view updated from delivered to another state would keep that icon.
     */
    private fun setupStatus(cart: Cart) {
        removeDrawables()
        binding.apply {
            // Branches are checked in order and the first true one wins, so a cart flagged both
            // assigned and shopping shows as assigned. A delivered, finished or charged cart that
            // is already rated falls through to the scheduled state.
            when {
                cart.isAssigned -> ifAssigned(cart)

                cart.isShopping -> ifShopping(cart)

                cart.isDelivering -> ifDelivering(cart)

                (cart.isDelivered or cart.isFinished or cart.isCharged) and !cart.isRated -> isDelivered()

                else -> ifScheduled(cart)
            }
            // This is applied after every branch, so all states are highlighted.
            statusProgress.setHighlighted(true)
        }
    }

    private fun ComponentStatusNotificationBinding.ifScheduled(cart: Cart) {
        statusProgress.apply {
            setIcon(R.drawable.ic_car_circle)
            setState(State.DONE)
            statusText.text = this@StatusNotificationView.getString(R.string.bundle_assigned)
            // The subtitle template gets the cart's selected timeslot formatted as a short date.
            subStatusText.text = this@StatusNotificationView.getString(R.string.cart_progress_scheduled_label).format(
                TimeslotFormatter.formatTimeslotShortDate(
                    this@StatusNotificationView.context,
                    cart.selectedTimeslot
                )
            )
        }
    }

    private fun ComponentStatusNotificationBinding.isDelivered() {
        statusProgress.apply {
            setIcon(R.drawable.ic_products)
            setState(State.DONE)
            statusText.text = this@StatusNotificationView.getString(R.string.cart_progress_delivered_title)
            subStatusText.text = subStatusText.getString(R.string.cart_progress_delivered_label)
            // The favourite icon goes on the left of the subtitle. The next update clears it again
            // through removeDrawables.
            subStatusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite, 0, 0, 0)
        }
    }

    private fun ComponentStatusNotificationBinding.ifDelivering(cart: Cart) {
        statusProgress.apply {
            setIcon(R.drawable.ic_delivering)
            setState(State.CURRENT)
            // If the percentage is fractional, toInt() drops the fraction, so 42.9 shows as 42.
            setProgress(cart.cartProgress.deliveryPercentage.toInt())
            statusText.text = this@StatusNotificationView.getString(R.string.cart_status_delivering_title)
            subStatusText.text = cart.cartProgress.expectedDeliveryLabel
        }
    }

    private fun ComponentStatusNotificationBinding.ifShopping(cart: Cart) {
        statusProgress.apply {
            setIcon(R.drawable.ic_checkout)
            setState(State.CURRENT)
            setProgress(cart.cartProgress.shoppingPercentage.toInt())
            statusText.text = this@StatusNotificationView.getString(R.string.cart_status_shopping_title)
            // The template is filled with taken first and total second, for example 3 taken of 10
            // total.
            subStatusText.text = this@StatusNotificationView.getString(R.string.shopping_in_progress_products_amount_labels).format(
                cart.cartProgress.productsProgress.taken,
                cart.cartProgress.productsProgress.total
            )
        }
    }

    private fun ComponentStatusNotificationBinding.ifAssigned(cart: Cart) {
        statusProgress.apply {
            setIcon(R.drawable.ic_car_circle)
            setState(State.DONE)
            statusText.text = this@StatusNotificationView.getString(R.string.bundle_assigned)
            // The shopper's name is inserted into the assigned template.
            subStatusText.text = this@StatusNotificationView.getString(R.string.cart_progress_shopper_assigned_label)
                .format(cart.shopper.name)
        }
    }

    private fun setupActions(onClick: () -> Unit) {
        // This replaces any earlier listener, so only the onClick from the latest update runs.
        binding.root.setOnClickListener {
            onClick()
        }
    }

    private fun removeDrawables() {
        binding.subStatusText.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }
}
