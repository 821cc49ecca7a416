/*
 * Holds a Gson-parsed group: name, description, price, item list, measurement fields and currency,
 * exposed through the Validatable, ModelContractMeasurable, CurrencyAware and Resizable contracts.
 * The class is open, so other models may extend it. Raw picture URLs stay private and can only be
 * read through largePictures.
 */
package com.syvolix.client.domain.model

import com.syvolix.client.domain.model.contracts.ModelContractMeasurable
import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Money
import unnamed.Resizable
import unnamed.Validatable

/**
 * When built without these arguments, uuid falls back to "-1" and maxQuantity to
 * Integer.MAX_VALUE.
 */
open class GroupDetail(
    @SerializedName("uuid") override val uuid: String = "-1",
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("pictures") private val _pictures: List<String> = listOf(),
    @SerializedName("price") val price: Money = Money(),
    @SerializedName("products") val items: List<Item> = listOf(),
    @SerializedName("unit_of_measure") override val unitOfMeasure: String = "",
    @SerializedName("measure") override val measure: Float = 0.0f,
    @SerializedName("max_quantity") override val maxQuantity: Int = Integer.MAX_VALUE,
    @SerializedName("currency") override val currency: Currency = Currency.DEFAULT,
) : Validatable, ModelContractMeasurable, CurrencyAware, Resizable {
    /**
     * Recomputed on every read: each raw picture URL is passed through xlUrl, keeping list
     * order.
     */
    val largePictures: List<String>
        get() = _pictures.map { it.xlUrl() }
}
