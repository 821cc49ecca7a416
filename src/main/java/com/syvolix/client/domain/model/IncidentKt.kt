/*
 * Holds Incident's fallback refund type and status, and decides editability from pending status
 * and isValid, with `and` evaluating both.
 */
@file:JvmName("IncidentKt")

package com.syvolix.client.domain.model

internal val DEFAULT_REFUND_TYPE: Incident.RefundType = Incident.RefundType.CARD

internal val DEFAULT_STATUS: Incident.Status = Incident.Status.PENDING

fun Incident.isEditable(): Boolean = isPending() and isValid()
