/*
 * Extension predicates over Timeslot that read the derived isAvailable and type getters, so a null
 * wire type counts as NORMAL, never express.
 */
@file:JvmName("TimeslotKt")

package com.syvolix.client.domain.model

import com.syvolix.client.domain.model.Timeslot.TimeslotType

fun Timeslot.isFull(): Boolean = !isAvailable

fun Timeslot.isExpressOrSuperfast() = isExpress() or isSuperFast()

fun Timeslot.isExpress(): Boolean = type == TimeslotType.EXPRESS

fun Timeslot.isSuperFast(): Boolean = type == TimeslotType.SUPERFAST

fun List<Timeslot>.hasExpress(): Boolean = any { it.isExpress() }

private const val AVAILABLE = 1
