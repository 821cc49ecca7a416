/*
 * Tag with an id and a name, defaulting to id 0 and an empty name.
 */
package com.syvolix.client.domain.model

data class Tag(
    val id: Int = DEFAULT_ID,
    val name: String = ""
) {
    companion object {
        private const val DEFAULT_ID = 0
    }
}
