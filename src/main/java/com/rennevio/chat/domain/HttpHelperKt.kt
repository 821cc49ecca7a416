/*
 * Connection and read timeouts, in milliseconds, used by HttpHelper.
 */
@file:JvmName("HttpHelperKt")

package com.rennevio.chat.domain

internal const val CONNECT_TIMEOUT_MS = 45*1000

internal const val READ_TIMEOUT_MS = 30*1000
