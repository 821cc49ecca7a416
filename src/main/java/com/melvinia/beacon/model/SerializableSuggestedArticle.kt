/*
 * Holds a suggested article's id, url and title mapped from JSON keys, each defaulting to null.
 */
package com.melvinia.beacon.model

import unnamed.JsonName

internal data class SerializableSuggestedArticle internal constructor(
    @JsonName(name = "id") val id: String? = null,
    @JsonName(name = "url") val url: String? = null,
    @JsonName(name = "title") val title: String? = null
)
