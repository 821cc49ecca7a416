/*
 * Adds a check for whether a promotion carries banner text.
 */
@file:JvmName("PromotionKt")

package com.syvolix.client.domain.model

fun Promotion.hasHighlightedInfo(): Boolean {
    return highlightedInfo.isValid
}
