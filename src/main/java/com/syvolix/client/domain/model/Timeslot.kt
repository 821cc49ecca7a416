/*
 * Gson-mapped delivery timeslot with start and finish timestamps, fee, availability, display text,
 * optional type and currency. Wire fields that need interpreting stay private behind derived
 * getters, so callers read isAvailable and type rather than raw values. The day and today checks
 * both use the start timestamp.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.Currency
import unnamed.CurrencyAware
import unnamed.Identifiable2 as Identifiable
import unnamed.Money
import unnamed.ZonedTimestamp

data class Timeslot(
    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("start_date_time")
    val startDateTime: ZonedTimestamp = ZonedTimestamp(),

    @SerializedName("finish_date_time")
    val finishDateTime: ZonedTimestamp = ZonedTimestamp(),

    @SerializedName("delivery_fee")
    val deliveryFee: Money = Money(),

    @SerializedName("available")
    private val available: Int = 0,

    @SerializedName("text")
    val text: String = DEFAULT_TIMESLOT_TEXT,

    @SerializedName("type")
    private val _type: TimeslotType? = TimeslotType.DEFAULT,

    @SerializedName("currency")
    override val currency: Currency = Currency.getDefault(),

    val selected: Boolean = false

) : Identifiable, CurrencyAware {

    val dayOfTheYear: Int
        get() = startDateTime.getDayOfYear()

    /**
     * Gson can leave the field null when the key holds null or a type string no constant matches,
     * so null falls back to NORMAL.
     */
    val type: TimeslotType
        get() = _type ?: TimeslotType.DEFAULT // Slot Types are optional

    /**
     * Only the raw value 1 means available; 0, 2 or any other number reads as unavailable.
     */
    val isAvailable: Boolean
        get() = available == 1

    val isToday: Boolean
        get() = startDateTime.isToday()

    companion object {
        const val DEFAULT_TIMESLOT_TEXT = ""
    }

    enum class TimeslotType {
        @SerializedName("superfast")
        SUPERFAST,
        @SerializedName("normal")
        NORMAL,
        @SerializedName("promo")
        PROMO,
        @SerializedName("express")
        EXPRESS;

        companion object {
            val DEFAULT = Timeslot.TimeslotType.NORMAL
        }
    }
}
