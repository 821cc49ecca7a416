/*
 * Pairs suggested items with the last cart uuid; itemsCount is the list size.
 */
package com.syvolix.client.domain.model

data class SuggestionsInfo(
    val items: List<Item> = emptyList(),
    val lastCartUuid: String = ""
) {

    val itemsCount get() = items.count()

}
