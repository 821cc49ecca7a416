/*
 * Fills a shopping header from either an order or a cart, using two separate setup overloads that
 * each touch only their own views in the inflated binding. The order path sets the free-delivery
 * banner and the next available delivery time. The cart path sets a title and wires a button that
 * opens an informational dialog about the cart's company.
 */
package com.syvolix.client.presentation.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.hasFreeDelivery
import com.syvolix.client.domain.model.hasMagicCart
import unnamed.ComponentShoppingHeaderCartBinding
import unnamed.DialogFactory
import unnamed.getString
import unnamed.setVisible
import unnamed.show
import unnamed.showOnUiThread

class ShoppingHeaderCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ComponentShoppingHeaderCartBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(order: Order) {
        binding.apply {
            banner.setup(order)
            // The banner shows only when the order has free delivery and no magic cart, so free
            // delivery together with a magic cart hides it. `and` evaluates both checks every
            // time.
            banner.setVisible(order.hasFreeDelivery() and !order.hasMagicCart())

            deliveryTime.apply {
                val nextAvailableStartTime = order.nextAvailableTimeslot.startDateTime.formatTime()
                // The start time of the order's next available timeslot is formatted and inserted
                // into the delivery template.
                text = getString(R.string.page_orders_delivery_may_take, nextAvailableStartTime)
                show()
            }
        }
    }

    fun setup(cart: Cart) {
        binding.apply {
            // Special companies get their own title, and the same choice is repeated for the
            // dialog below.
            dialogTitle.text = if (cart.company.special) {
                getString(R.string.special_mamas_kept_keys)
            } else {
                getString(R.string.main_page_shopping_caps_dialog_title)
            }
            // The dialog reuses the header title
            val titleDialog = if (cart.company.special) {
                getString(R.string.special_mamas_kept_keys)
            } else {
                getString(R.string.main_page_shopping_caps_dialog_title)
            }
            val contentDialog = if (cart.company.special) {
                getString(R.string.special_caption_label, cart.company.name)
            } else {
                getString(R.string.main_page_shopping_caps_dialog, cart.company.name)
            }
            // The listener captures the title and body computed here, so a later change to the
            // cart needs another setup call. Each click builds a new dialog. The context is cast
            // with as?, which gives null when it is not an Activity.
            buttonLayout.setOnClickListener {
                DialogFactory.create(
                    buttonLayout.context,
                    titleDialog,
                    contentDialog
                ).showOnUiThread(buttonLayout.context as? Activity)
            }
            buttonLayout.show()
        }
    }
}
