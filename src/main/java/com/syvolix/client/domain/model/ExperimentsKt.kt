/*
 * Extension helpers over Experiments: per-experiment activity checks that delegate to isActive, a
 * map from JSON keys to variant letters, and saving the whole object to preferences.
 */
@file:JvmName("ExperimentsKt")

package com.syvolix.client.domain.model

import unnamed.AppPreferences

fun Experiments.isWalletMovementsActive() = walletTransactions.isActive()

fun Experiments.isMinDeliveryOrderValueActive() = minDeliveryOrderValue.isActive()

fun Experiments.isCharitySuggestionsActive() = charitySuggestions.isActive()

fun Experiments.isMagicCartActive() = magicCart.isActive()

fun Experiments.isMgmActive() = mgm.isActive()

/**
 * The keys repeat the SerializedName strings, so renaming a key means changing it in both places.
 */
fun Experiments.toMap(): Map<String, String> = mapOf(
        "wallet_movements" to walletTransactions.value,
        "min_order_value" to minDeliveryOrderValue.value,
        "charity_suggestions" to charitySuggestions.value,
        "magic_cart" to magicCart.value,
        "mgm" to mgm.value)

fun Experiments.persist(preferences: AppPreferences) {
    preferences.experiments = this
}
