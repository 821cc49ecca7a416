/*
 * Adds hasProducts to GroupDetail, which is true when its items list is non-empty.
 */
@file:JvmName("GroupDetailKt")

package com.syvolix.client.domain.model

fun GroupDetail.hasProducts() = items.isNotEmpty()
