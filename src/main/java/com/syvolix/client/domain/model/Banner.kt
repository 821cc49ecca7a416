/*
 * Describes a banner read from JSON through Gson annotations. The raw type and position stay
 * nullable because Gson can leave a field null when the JSON holds null or an enum name it does
 * not know, and their getters substitute UNKNOWN in that case. isValid then rejects any banner
 * whose type or position ended as UNKNOWN. Display details live in Info and its subclasses InfoA
 * and InfoB, whose getters turn null text into empty strings and hand colour strings to
 * RgbColorParser on every read rather than once.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.RgbColorParser

// region default

private const val DEFAULT_ORDER = 0

private const val DEFAULT_ROW = 0

// endregion

data class Banner(
    @SerializedName("internal_description")
    val code: String = "",

    @SerializedName("type")
    private val _type: BannerType? = BannerType.DEFAULT,

    @SerializedName("position")
    private val _position: BannerPosition? = BannerPosition.DEFAULT,

    @SerializedName("order")
    val order: Int = DEFAULT_ORDER,

    @SerializedName("row")
    val row: Int = DEFAULT_ROW,

    val info: Info = Info()
) {
    /**
     * Read through info on each access, so it always follows whatever Info instance the banner
     * holds.
     */
    val action: Action get() = info.action

    val type: BannerType
        get() = _type ?: BannerType.DEFAULT

    val position: BannerPosition
        get() = _position ?: BannerPosition.DEFAULT

    /**
     * Both must be known: type A with a missing position gives position UNKNOWN, so the result is
     * false.
     */
    fun isValid(): Boolean {
        return type != BannerType.DEFAULT && position != BannerPosition.DEFAULT
    }

    /**
     * value repeats each constant's serialized name, and DEFAULT points at UNKNOWN, the fallback
     * the type getter uses.
     */
    enum class BannerType(val value: String) {
        @SerializedName("unknown")
        UNKNOWN("unknown"),

        @SerializedName("A")
        A("A"),

        @SerializedName("B")
        B("B");

        companion object {
            val DEFAULT: BannerType = UNKNOWN
        }
    }

    enum class BannerPosition(val value: String) {
        @SerializedName("unknown")
        UNKNOWN("unknown"),

        @SerializedName("grid")
        GRID("grid");

        val isGrid get() = this == GRID

        companion object {
            val DEFAULT: BannerPosition = UNKNOWN
        }
    }

    /**
     * Open so InfoA and InfoB can extend it; both read their action and title from these fields.
     */
    open class Info(
        @SerializedName("action")
        open val action: Action = Action(),
        @SerializedName("title")
        open val title: String? = ""
    ) {
        /**
         * Defers entirely to Action.hasAction, so the title plays no part in the result.
         */
        fun hasAction(): Boolean {
            return action.hasAction()
        }
    }

    /**
     * title and action are plain constructor parameters passed on to Info, so they are stored only
     * in Info's annotated fields.
     */
    class InfoB(
        title: String? = "",

        action: Action = Action(),

        @SerializedName("subtitle")
        private val _subtitle: String? = "",

        @SerializedName("background_image")
        private val _backgroundImage: String? = "",

        @SerializedName("background_color")
        private val _backgroundColor: String? = null,

        @SerializedName("foreground_color")
        private val _foregroundColor: String? = null,

        @SerializedName("border_color")
        private val _borderColor: String? = null,

        /** The second colour of a background that fades, as "r,g,b"; the app's own banners set it. */
        val backgroundGradientColor: String? = null
    ) : Info(action, title) {

        val subtitle: String
            get() = _subtitle ?: ""

        val backgroundImage: String
            get() = _backgroundImage ?: ""

        /**
         * Parsed anew on each read; null when no colour string was set, otherwise whatever
         * RgbColorParser returns for it.
         */
        val backgroundColor: Int?
            get() = _backgroundColor?.let { RgbColorParser.parseRgbString(it) }

        val foregroundColor: Int?
            get() = _foregroundColor?.let { RgbColorParser.parseRgbString(it) }

        val borderColor: Int?
            get() = _borderColor?.let { RgbColorParser.parseRgbString(it) }

    }

    /**
     * Calls Info with its defaults, so action and title here are whatever deserialization or those
     * defaults put into Info's fields.
     */
    class InfoA(
        @SerializedName("subtitle")
        private val _subtitle: String? = "",

        @SerializedName("image")
        private val _image: String? = "",

        @SerializedName("background_image")
        private val _backgroundImage: String? = "",

        @SerializedName("background_color")
        private val _backgroundColor: String? = null,

        @SerializedName("foreground_color")
        private val _foregroundColor: String? = null,

        @SerializedName("border_color")
        private val _borderColor: String? = null
    ) : Info() {

        val subtitle: String
            get() = _subtitle ?: ""

        val image: String
            get() = _image ?: ""

        val backgroundImage: String
            get() = _backgroundImage ?: ""

        val backgroundColor: Int?
            get() = _backgroundColor?.let { RgbColorParser.parseRgbString(it) }

        val foregroundColor: Int?
            get() = _foregroundColor?.let { RgbColorParser.parseRgbString(it) }

        val borderColor: Int?
            get() = _borderColor?.let { RgbColorParser.parseRgbString(it) }
    }
}
