package com.melvinia.beacon.internal.data.extensions

import android.content.SharedPreferences
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

fun SharedPreferences.getStringOrEmpty(key: String): String = getString(key, "") ?: ""

/**
 * ISO-8601 text as the APIs use it; null stays null.
 */
fun OffsetDateTime?.formatToApi(): String? = this?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/**
 * The time an ISO-8601 text names, or now when there is none.
 */
fun String?.parseToOffsetDateTime(): OffsetDateTime =
    this?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() } ?: OffsetDateTime.now()
