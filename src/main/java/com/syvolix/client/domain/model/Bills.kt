/*
 * Adds helpers over BillDelivery: hasPrice checks only for a non-null price, and hasExtraInfo only
 * for non-empty text.
 */
package com.syvolix.client.domain.model

fun List<BillDelivery>.hasSameDayExtraFee(): Boolean {
    return any { bill -> bill.isSameDayExtraFee }
}

fun BillDelivery.hasPrice(): Boolean {
    return price != null
}

fun BillDelivery.hasExtraInfo(): Boolean {
    return extraInfo.isNotEmpty()
}

val BillDelivery.isSameDayExtraFee
    get() = type.isSameDayExtraFee
