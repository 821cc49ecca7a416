/*
 * Suggestions exist when items is non-empty, and a last cart exists when its uuid is non-empty.
 */
@file:JvmName("SuggestionsInfoKt")

package com.syvolix.client.domain.model

fun SuggestionsInfo.hasSuggestions() = items.isNotEmpty()

fun SuggestionsInfo.hasLastCart() = lastCartUuid.isNotEmpty()
