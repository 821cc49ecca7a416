/*
 * Holds one product record read from JSON through Gson's SerializedName keys, with catalogue,
 * pricing, measuring, category and promotion data. Raw picture strings are kept in _pictures, and
 * the properties below derive their views from it on every read, because they are getters with no
 * backing field.
 */
package com.syvolix.client.domain.model

import com.syvolix.client.domain.model.contracts.ModelContractMeasurable
import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.IConvertablePictureSize
import unnamed.IModel
import unnamed.IPicture
import unnamed.Money

/**
 * Every constructor parameter has a default, so keys missing from the JSON keep these values: uuid
 * "-1", companyId -1 and a maxQuantity of Int.MAX_VALUE. _offerType is nullable even though its
 * default is OfferType.DEFAULT.
 */
data class Product(
    @SerializedName("uuid") override val uuid: String = "-1",
    @SerializedName("name") val name: String = "",
    @SerializedName("pictures") internal val _pictures: List<String> = listOf(),
    @SerializedName("measure") override val measure: Float = 0f,
    @SerializedName("unit_of_measure") override val unitOfMeasure: String = "",
    @SerializedName("price") val price: Money = Money(),
    @SerializedName("description") val description: String = "",
    @SerializedName("weight") val weight: Float = 0f,
    @SerializedName("volume") val volume: Float = 0f,
    @SerializedName("brand") val brand: String = "",
    @SerializedName("price_per") val pricePerUnit: Money = Money(),
    @SerializedName("unit_of_price_per") val unitOfPricePer: String = "",
    @SerializedName("max_quantity") override val maxQuantity: Int = Int.MAX_VALUE,
    @SerializedName("tags") val tags: List<Tag> = listOf(),
    @SerializedName("nutritional_info") val nutritionalInfo: String = "",
    @SerializedName("company_id") val companyId: Int = -1,
    @SerializedName("category") val category: Category = Category(),
    @SerializedName("parent_category") val parentCategory: Category = Category(),
    @SerializedName("friendly_url") val friendlyUrl: String = "",
    @SerializedName("favorited") val favorited: Boolean = false,
    @SerializedName("promo_type") internal val _offerType: OfferType? = OfferType.DEFAULT,
    @SerializedName("adults") val adults: Boolean = false,
    @SerializedName("currency") override val currency: Currency = Currency.default(),
    @SerializedName("promotions") val promotions: List<Promotion> = listOf()
): IModel, ModelContractMeasurable, IPicture, IConvertablePictureSize {

    // Maps each picture through xlUrl and keeps the original order. An empty _pictures gives an
    // empty list.
    val largePictures: List<String>
        get() = _pictures.map { it.xlUrl() }

    // Returns the first raw picture unchanged, or an empty string when there are none.
    val picture: String
        get() = _pictures.firstOrNull().orEmpty()

    // Only the first picture is resized. With no pictures, smallUrl is never called and the
    // result is an empty string.
    val smallPicture: String
        get() = _pictures.firstOrNull()?.smallUrl().orEmpty()
}
