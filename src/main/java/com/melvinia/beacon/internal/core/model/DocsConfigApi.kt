/*
 * Holds docs site settings read with Moshi; missing fields fall back to defaults.
 */
package com.melvinia.beacon.internal.core.model

import com.squareup.moshi.Json

data class DocsConfigApi(
    @Json(name = "siteVisible")
    val siteVisible: Boolean = false,
    @Json(name = "domains")
    val domains: List<String> = emptyList()
) {
    /**
     * Set once from domains at construction; null when the list is empty.
     */
    val baseDocsUrl: String? = domains.firstOrNull()
}
