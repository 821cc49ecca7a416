/*
 * Item is the Gson-mapped model for a catalogue entry of type product, pack or recipe, plus the
 * client-side cart state (productInCart) and a free-form string map (params). Raw fields are kept
 * as received, and public getters derive safe values from them: a null type becomes PRODUCT, null
 * package info becomes an empty string, and the picture list yields the first picture or its
 * resized forms through smallUrl.
 */
package com.syvolix.client.domain.model

import com.syvolix.client.domain.model.contracts.ModelContractMeasurable
import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.ImageSizes
import unnamed.Money
import unnamed.Validatable

/**
 * Item represents a product / a pack / a recipe.
 *
 */
data class Item(
        @SerializedName("uuid") override val uuid: String = "-1",
        @SerializedName("name") val name: String = "",
        @SerializedName("brand") val brand: String = "",
        @SerializedName("pictures") internal val _pictures: List<String> = listOf(),
        @SerializedName("type") private val _type: ItemType? = ItemType.DEFAULT,
        @SerializedName("price") val price: Money = Money(),
        @SerializedName("measure") override val measure: Float = 0.0f,
        @SerializedName("unit_of_measure") override val unitOfMeasure: String = "",
        @SerializedName("max_quantity") override val maxQuantity: Int = Int.MAX_VALUE,
        @SerializedName("company_id") val companyId: Int = -1,
        @SerializedName("package_info") private val _packageInfo: String? = "",
        @SerializedName("promotions") val promotions: List<Promotion> = listOf(),
        @SerializedName("adults") val adults: Boolean = false,
        @SerializedName("currency") override val currency: Currency = Currency.default,

        val productInCart: ProductInCart = ProductInCart(),
        val params: Map<String, String> = emptyMap()
) : Validatable, ModelContractMeasurable, CurrencyAware, ImageSizes {


        /**
         * Only the first picture is used. An empty list gives an empty string rather than null.
         */
        val picture: String
                get() = _pictures.firstOrNull() ?: ""

        /**
         * Only the first picture is resized. With no pictures the result is an empty string and
         * smallUrl is never called.
         */
        val smallPicture: String
                get() = _pictures.firstOrNull()?.smallUrl() ?: ""

        /**
         * Every picture is resized and the order is kept, so an empty list yields an empty list.
         */
        val smallPictures: List<String>
                get() = _pictures.map { it.smallUrl() }


        /**
         * [ItemType] represents the different [Item] types.
         *
         */
        enum class ItemType(val value: String) {
                /**
                 * The SerializedName on each constant lets Gson map the JSON string, for example
                 * "product", to the matching constant.
                 */
                @SerializedName("product")
                PRODUCT(value = "product"),

                @SerializedName("pack")
                PACK(value = "pack"),

                @SerializedName("recipe")
                RECIPE(value = "recipe"),
                /**
                 * The semicolon is required because the enum declares members after its constants.
                 */
                ;

                companion object {
                        /**
                         * The type getter and the constructor default use this same fallback.
                         */
                        val DEFAULT = PRODUCT
                        /**
                         * The match is exact and case-sensitive: "pack" gives PACK, while "Pack",
                         * "" or an unknown string all give PRODUCT instead of throwing.
                         */
                        fun safeOf(value: String): ItemType =
                                values().find { it.value == value } ?: DEFAULT
                }
        }

        /**
         * Falls back to the default type when the type is absent.
         */
        val type: ItemType
                get() = _type ?: ItemType.DEFAULT


        /**
         * Falls back to an empty string when the package info is absent.
         */
        val packageInfo: String
                get() = _packageInfo ?: ""


        companion object {
                /**
                 * These are key names for entries in params. The value of each constant equals its
                 * own name.
                 */
                const val PARAMS_KEY_ALGOLIA = "PARAMS_KEY_ALGOLIA"
                const val PARAMS_KEY_ALGOLIA_POSITION = "PARAMS_KEY_ALGOLIA_POSITION"
                const val PARAMS_KEY_ALGOLIA_QUERY_ID = "PARAMS_KEY_ALGOLIA_QUERY_ID"
                const val PARAMS_KEY_ALGOLIA_INDEX_NAME = "PARAMS_KEY_ALGOLIA_INDEX_NAME"
        }
}
