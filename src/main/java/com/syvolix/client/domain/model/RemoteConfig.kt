/*
 * Holds promotion styles from remote configuration, defaulting to an empty list.
 */
package com.syvolix.client.domain.model

data class RemoteConfig(
    val promotionStyles: List<PromotionStyle> = emptyList()
)
