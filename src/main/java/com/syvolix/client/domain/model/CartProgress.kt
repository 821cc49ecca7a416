/*
 * Gson-mapped progress of an order being shopped and delivered, with fractional percentages,
 * expected delivery time and labels, per-product progress and a worker message.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.DateTimeValue

data class CartProgress(
    @SerializedName("shopping_percentage")
    private val _shoppingPercentage: Float = 0.0f,
    @SerializedName("delivery_percentage")
    private val _deliveryPercentage: Float = 0.0f,
    @SerializedName("expected_delivery_time")
    val expectedDeliveryTime: DateTimeValue = DateTimeValue(),
    @SerializedName("expected_delivery_label")
    val expectedDeliveryLabel: String = "",
    @SerializedName("progress_label")
    val progressLabel: String = "",
    @SerializedName("products_progress")
    val productsProgress: ProductsProgress = ProductsProgress(),
    @SerializedName("shopper_message")
    val workerMessage: WorkerMessage = WorkerMessage()
) {
    /**
     * The payload carries fractions, so 0.35 becomes 35.0; the default 0 stays 0.
     */
    val shoppingPercentage: Float
        get() = _shoppingPercentage.times(100)
    val deliveryPercentage: Float
        get() = _deliveryPercentage.times(100)

    /**
     * Only the two labels are checked; the percentages are ignored.
     */
    fun isValid(): Boolean {
        return expectedDeliveryLabel.isNotEmpty() && progressLabel.isNotEmpty()
    }
}
