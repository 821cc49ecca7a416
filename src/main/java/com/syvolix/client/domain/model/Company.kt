/*
 * Describes a company read by Gson from JSON, plus a city and a selected flag that have no JSON
 * name. Its color, store key and non-null type are worked out from the raw fields each time they
 * are read.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Identifiable2 as Identifiable
import unnamed.RgbColorParser

data class Company(
    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("shortcut")
    val shortcut: String = "",

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("color")
    private val rgb: String = "0,0,0",

    @SerializedName("special")
    val special: Boolean = false,

    @SerializedName("market_type")
    private val _type: CompanyType? = CompanyType.DEFAULT,

    @SerializedName("logotype")
    val logo: String = "",

    @SerializedName("logotype_background")
    val logoBackground: String = "",

    @SerializedName("next_timeslot_label")
    val nextTimeslotLabel: String = "",

    @SerializedName("default_shop")
    val shopId: Int = -1,

    @SerializedName("badges")
    val badges: List<Badge> = listOf(),

    val city: String = "",
    val selected: Boolean = false,

) : Identifiable {

    /**
     * Parses the "r,g,b" text on every access, so a changed rgb is never out of step with the
     * color.
     */
    val color get() = RgbColorParser.parseRgbString(rgb)
    /**
     * Example: shortcut "ab" with shopId 12 gives "ab-12"; with the defaults it gives "--1".
     */
    val store get() = "$shortcut-$shopId"
    /**
     * A null market_type from JSON becomes UNKNOWN here, so callers never see null.
     */
    val type: CompanyType get() = _type ?: CompanyType.DEFAULT

    /**
     * JSON names such as "Supers" map to these constants; a market_type that is not listed leaves
     * _type null, which type then turns into UNKNOWN.
     */
    enum class CompanyType {

        @SerializedName("Unknown")
        UNKNOWN,

        @SerializedName("Supers")
        SUPERMARKET,

        @SerializedName("Mercados")
        MARKET,

        @SerializedName("Tiendas")
        STORE;

        fun isMarket() = this == MARKET

        companion object {
            val DEFAULT = UNKNOWN
        }
    }

}
