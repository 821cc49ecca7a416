/*
 * Shows the remaining amount to a free-delivery threshold and a progress bar toward it, using the
 * small layout with the same logic as the large view. The bar is tinted once at construction, and
 * setup fills both from an Order. When minFreeDelivery is null the products price is its own
 * threshold, so the remaining amount is zero.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.isFreeDelivery
import unnamed.ComponentFreeDeliveryProgressSmallBinding
import unnamed.PriceFactory
import unnamed.getColor
import unnamed.getResString
import unnamed.getString
import unnamed.percentOf
import unnamed.setProgressTint
import unnamed.setVisibleOrGone
import unnamed.styledText
import unnamed.templateOf

class FreeDeliveryProgressViewSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ComponentFreeDeliveryProgressSmallBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ComponentFreeDeliveryProgressSmallBinding.inflate(inflater, this, true)
        binding.deliveryProgress.setProgressTint(this.getColor(R.color.colorPrimary))
    }

    fun setup(order: Order) = with(binding) {
        val metric = order.minFreeDelivery ?: order.productsPrice
        deliveryText.apply {
            // With a threshold of 40 and products of 25, 15 is formatted in the order's currency,
            // inserted into the template and styled with the primary color.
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
            // The text is hidden when isFreeDelivery() holds, but the bar is still updated below.
            setVisibleOrGone(!order.isFreeDelivery())
        }
        // The products amount's percentOf the threshold, truncated by toInt().
        deliveryProgress.progress = order.productsPrice.amount.percentOf(metric.amount).toInt()
    }

}
