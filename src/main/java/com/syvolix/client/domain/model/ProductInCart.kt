/*
 * Models one product line of a cart as read from JSON through Gson's SerializedName keys: a
 * Product plus its prices, quantity, notes, status, incidents and offer type. Status, incidents
 * and offer type are kept in nullable private fields and read through non-null getters that fall
 * back to a default, so callers never see null. Most other getters forward to the wrapped product,
 * and every status check goes through the defaulted status getter.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Money
import unnamed.isValidQuantity

/**
 * The three underscore fields accept an explicit null from the payload; read them through status,
 * incidents and offerType instead.
 */
data class ProductInCart(
    val product: Product = Product(),

    @SerializedName("price")
    val price: Money = Money(),

    @SerializedName("total_price")
    val totalPrice: Money = Money(),

    @SerializedName("max_price")
    val maxPrice: Money = Money(),

    @SerializedName("previous_total_price")
    val previousTotalPrice: Money = Money(),

    @SerializedName("quantity")
    val quantity: Int = 0,

    @SerializedName("shopper_replace")
    val replacement: String = "",

    @SerializedName("status")
    private val _status: ProductInCartStatus? = ProductInCartStatus.DEFAULT,

    @SerializedName("incidents")
    private val _incidents: ProductIncidents? = ProductIncidents(),

    @SerializedName("note")
    val note: String = "",

    @SerializedName("previous_note")
    val previousNote: String = "",

    @SerializedName("promo_type")
    internal val _offerType: OfferType? = OfferType.DEFAULT,

    @SerializedName("currency")
    override val currency: Currency = Currency.default,

    ) : CurrencyAware {
    /**
     * Compares all thirteen constructor properties in turn, using the raw nullable fields. A null
     * status and an explicit PENDING are therefore not equal, even though status returns PENDING
     * for both. A new field must be added here, in hashCode and in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductInCart) return false

        if (product != other.product) return false
        if (price != other.price) return false
        if (totalPrice != other.totalPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (previousTotalPrice != other.previousTotalPrice) return false
        if (quantity != other.quantity) return false
        if (replacement != other.replacement) return false
        if (_status != other._status) return false
        if (_incidents != other._incidents) return false
        if (note != other.note) return false
        if (previousNote != other.previousNote) return false
        if (_offerType != other._offerType) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, in the same order, with multiplier 31, and hashes a
        // null field as 0, so equal lines get equal hashes.
        var result = product.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + maxPrice.hashCode()
        result = 31 * result + previousTotalPrice.hashCode()
        result = 31 * result + quantity
        result = 31 * result + replacement.hashCode()
        result = 31 * result + (_status?.hashCode() ?: 0)
        result = 31 * result + (_incidents?.hashCode() ?: 0)
        result = 31 * result + note.hashCode()
        result = 31 * result + previousNote.hashCode()
        result = 31 * result + (_offerType?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductInCart(product=$product, price=$price, totalPrice=$totalPrice, maxPrice=$maxPrice, " +
                "previousTotalPrice=$previousTotalPrice, quantity=$quantity, replacement=$replacement, " +
                "_status=$_status, _incidents=$_incidents, note=$note, " +
                "previousNote=$previousNote, _offerType=$_offerType, currency=$currency)"
    }

    /**
     * Validity depends only on the wrapped product, not on quantity, prices or status.
     */
    fun isValid(): Boolean {
        return product.isValid
    }

    /**
     * Because status falls back to DEFAULT, a line with a null status returns false here and true
     * from isPending.
     */
    fun isTaken(): Boolean {
        return status == ProductInCartStatus.TAKEN
    }

    fun isReplaced(): Boolean {
        return status == ProductInCartStatus.REPLACED
    }

    fun isPending(): Boolean {
        return status == ProductInCartStatus.PENDING
    }

    fun isNotIncluded(): Boolean {
        return status == ProductInCartStatus.UNTAKEN
    }

    val uuid: String
        get() {
            return product.uuid
        }

    val status: ProductInCartStatus
        get() {
            return _status ?: ProductInCartStatus.DEFAULT
        }

    val offerType: OfferType
        get() {
            return _offerType ?: OfferType.DEFAULT
        }

    val promotions: List<Promotion>
        get() {
            return product.promotions
        }

    val adults: Boolean
        get() {
            return product.adults
        }

    val incidents: ProductIncidents
        get() {
            // A missing incidents object becomes an empty ProductIncidents. Its empty id list
            // makes hasIncidents false.
            return _incidents ?: ProductIncidents()
        }

    val hasIncidents: Boolean
        get() {
            return incidents.isValid
        }

    val measure: Float
        get() {
            return product.measure
        }

    val unitOfMeasure: String
        get() {
            return product.unitOfMeasure
        }

    /**
     * Incident report attached to the cart line. Its note and quantity come from the nested JSON
     * object and are separate from the line's own note and quantity.
     */
    data class ProductIncidents(
        @SerializedName("ids")
        val incidentIds: List<Int> = emptyList(),

        @SerializedName("note")
        val note: String = "",

        @SerializedName("quantity")
        val quantity: Int = 0,

        @SerializedName("pictures")
        val pictures: List<IncidentPicture> = emptyList(),
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductIncidents) return false

            if (incidentIds != other.incidentIds) return false
            if (note != other.note) return false
            if (quantity != other.quantity) return false
            if (pictures != other.pictures) return false

            return true
        }

        override fun hashCode(): Int {
            var result = incidentIds.hashCode()
            result = 31 * result + note.hashCode()
            result = 31 * result + quantity
            result = 31 * result + pictures.hashCode()
            return result
        }

        val isValid: Boolean
            get() {
                // Both conditions must hold, so a report with no incident ids is invalid whatever
                // its quantity.
                return quantity.isValidQuantity() && incidentIds.isNotEmpty()
            }
    }

    /**
     * priority does not follow declaration order. TAKEN is declared second (ordinal 1) yet has the
     * highest priority, 4, so ordering by priority must read the field, not ordinal or compareTo.
     * value repeats the JSON name given in SerializedName.
     */
    enum class ProductInCartStatus(val value: String, val priority: Int) {
        @SerializedName("pending")
        PENDING("pending", 1),

        @SerializedName("taken")
        TAKEN("taken", 4),

        @SerializedName("untaken")
        UNTAKEN("untaken", 2),

        @SerializedName("replaced")
        REPLACED("replaced", 3);

        companion object {
            /**
             * Used both as the constructor default and as the fallback in the status getter.
             */
            val DEFAULT = PENDING
        }
    }
}
