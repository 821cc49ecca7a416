/*
 * Holds the variant letter, A to D, that Gson reads for each experiment key, with a default used
 * when the key is absent. Only variant B counts as active, so any other letter turns the feature
 * off.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Variant assigned to each experiment.
 */
data class Experiments(@SerializedName("wallet_movements") val walletTransactions: ExperimentType =
                               ExperimentType.EXPERIMENT_ACTIVE,
                       @SerializedName("min_order_value") val minDeliveryOrderValue: ExperimentType =
                               ExperimentType.EXPERIMENT_ACTIVE,
                       @SerializedName("charity_suggestions") val charitySuggestions: ExperimentType =
                               ExperimentType.EXPERIMENT_NO_ACTIVE,
                       @SerializedName("magic_cart") val magicCart: ExperimentType =
                               ExperimentType.EXPERIMENT_ACTIVE,
                       @SerializedName("mgm") val mgm: ExperimentType =
                               ExperimentType.EXPERIMENT_ACTIVE) {
    enum class ExperimentType(val value: String) {
        @SerializedName("A")
        A("A"),
        @SerializedName("B")
        B("B"),
        @SerializedName("C")
        C("C"),
        @SerializedName("D")
        D("D");

        fun isActive() = this === EXPERIMENT_ACTIVE

        companion object {
            /**
             * A is the default for charity_suggestions and B is the default for the other four, so
             * an absent key leaves only charity suggestions inactive.
             */
            internal val EXPERIMENT_NO_ACTIVE = A
            internal val EXPERIMENT_ACTIVE = B
        }
    }
}
