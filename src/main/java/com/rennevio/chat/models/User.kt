/*
 * Models a chat participant whose id is normalized by type: any type prefix is stripped from the
 * stored id and added back, and validity needs a valid stored id and a known type.
 */
package com.rennevio.chat.models

data class User(
    private val _id: String = "-1",
    val name: String = "",
    val avatar: String = "",
    val type: Type = Type.DEFAULT
) : Validatable {

    enum class Type(val value: String) {
        UNKNOWN("unknown"),
        WORKER("worker"),
        CUSTOMER("customer");

        val prefix get() = "$value-"

        val isCustomer get() = this == CUSTOMER
        val isUnknown get() = this == UNKNOWN
        val isWorker get() = this == WORKER

        companion object {
            val DEFAULT = UNKNOWN
        }
    }

    val rawId get() = _id.replace(type.prefix, "", false)

    /**
     * Example: WORKER with stored id "42" or "worker-42" gives "worker-42"; UNKNOWN always gives
     * "-1".
     */
    val id get() = run {
        when (type) {
            Type.UNKNOWN -> "-1"
            else -> type.prefix + rawId
        }
    }

    override fun isValid() = (_id.isValid) && (type != Type.UNKNOWN)

}
