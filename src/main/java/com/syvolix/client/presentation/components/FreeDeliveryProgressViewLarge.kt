/*
 * Shows how far an order's product total is from a free-delivery threshold, as a styled message
 * and a progress bar. The bar is tinted with the primary color once at construction, and setup
 * must then be called with an Order to fill in both. The threshold is minFreeDelivery, or the
 * products price itself when that is null, which makes the remaining amount zero.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.isFreeDelivery
import unnamed.ComponentFreeDeliveryProgressLargeBinding
import unnamed.PriceFactory
import unnamed.getColor
import unnamed.getResString
import unnamed.getString
import unnamed.percentOf
import unnamed.setProgressTint
import unnamed.setVisibleOrGone
import unnamed.styledText
import unnamed.templateOf

class FreeDeliveryProgressViewLarge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ComponentFreeDeliveryProgressLargeBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ComponentFreeDeliveryProgressLargeBinding.inflate(inflater, this, true)
        binding.deliveryProgress.setProgressTint(this.getColor(R.color.colorPrimary))
    }

    fun setup(order: Order) = with(binding) {
        val metric = order.minFreeDelivery ?: order.productsPrice
        deliveryText.apply {
            // With a threshold of 50 and products of 30, the remaining 20 is formatted in the
            // order's currency, put into the message template and styled with the primary color.
            text =
                getString(R.string.msg_remaining_for_free_delivery).templateOf().format(
                    PriceFactory.create(
                        metric.amount.subtract(order.productsPrice.amount), order.currency
                    ).formatted
                ).styledText(
                    context,
                    getResString(R.string.msg_remaining_for_free_delivery),
                    getColor(R.color.colorPrimary)
                )
            // The message is gone once isFreeDelivery() holds for the order, while the bar stays
            // visible.
            setVisibleOrGone(!order.isFreeDelivery())
        }
        // The bar takes percentOf the threshold, cut to an Int by toInt().
        deliveryProgress.progress =
            order.productsPrice.amount.percentOf(metric.amount).toInt()
    }
}
