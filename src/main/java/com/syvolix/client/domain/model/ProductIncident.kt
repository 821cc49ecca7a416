/*
 * Incident kind a shopper can pick for a product: a server id and name, plus a local selected flag
 * that has no SerializedName. The companion ids 0 to 5 name each known kind.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName
import unnamed.Identifiable2 as Identifiable

data class ProductIncident(
    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("name")
    val title: String = "",

    var selected: Boolean = false,
) : Identifiable {
    /**
     * selected takes part in equals and hashCode, so toggling it changes the equality and hash of
     * an instance already held in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductIncident) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    /** One of the incidents the ids below name, "Not received" (0) too. */
    override fun isValid() = id in NOT_RECEIVED_ID..WRONG_ID

    /**
     * The ids are contiguous from 0 to 5, which the range check in isValid relies on. The default
     * id, -1, falls outside that range.
     */
    companion object {
        const val THAWED_ID = 3
        const val BAD_CONDITION_ID = 1
        const val WRONG_ID = 5
        const val OTHER_PROBLEM_ID = 4
        const val NOT_RECEIVED_ID = 0
        const val WRONG_PRICE_ID = 2
    }
}
