/*
 * Models a worker decoded by Gson from JSON keys; the raw average, coordinates and role stay
 * private, and public getters derive values from them with fallbacks. An unset average reads as
 * RATE_AVERAGE, and a null role reads as WorkerType.DEFAULT. The extensions at the end report
 * whether a picture or a valid location exists.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

import unnamed.Identifiable2 as Identifiable
import unnamed.isUnset

data class Worker(

        @SerializedName("id")
        override val id: Int = -1,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("picture")
        val picture: String = "",

        @SerializedName("note")
        val note: String = "",

        @SerializedName("rating")
        val rating: Int = DEFAULT_RATING,

        @SerializedName("avg_rating")
        private val _average: Float = 0f,

        @SerializedName("latitude")
        private val _latitude: Double = 0.0,

        @SerializedName("longitude")
        private val _longitude: Double = 0.0,

        @SerializedName("rol")
        private val _type: WorkerType? = WorkerType.DEFAULT

) : Identifiable {
    /**
     * A rating equal to DEFAULT_RATING (0) counts as not rated.
     */
    val isRated get() = rating != DEFAULT_RATING

    /**
     * Builds a new Coordinates on each read from the two decoded doubles.
     */
    val coordinates get() = Coordinates(_latitude, _longitude)

    /**
     * Falls back to RATE_AVERAGE (4.5) whenever isUnset holds for the decoded average.
     */
    val average get() = if (_average.isUnset()) RATE_AVERAGE else _average

    /**
     * The constructor default does not stop _type from being null after decoding, so callers
     * should read this getter.
     */
    val type get() = _type ?: WorkerType.DEFAULT

    val isDriver get() = type.isDriver

    companion object {
        const val DEFAULT_RATING = 0

        const val RATE_MAX = 5F
        const val RATE_AVERAGE = 4.5F
    }

    enum class WorkerType {
        @SerializedName(value = "shopper")
        SHOPPER,

        @SerializedName(value = "driver")
        DRIVER,

        @SerializedName(value = "picker")
        PICKER,

        @SerializedName(value = "p2p")
        P2P;

        val isDriver get() = this == DRIVER

        companion object {
            /**
             * A getter, so it is evaluated on each read; Worker.type also uses it as the fallback
             * for a null role.
             */
            val DEFAULT get() = SHOPPER
        }
    }
}

/**
 * Any non-empty string counts; the value is not checked as a path or URL.
 */
fun Worker.hasPicture() = picture.length > 0

fun Worker.hasLocation() = coordinates.isValid()
