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

/**
 * How long ago an ISO-8601 time was, e.g. "5 minutes ago", in [locale]'s words where the platform
 * has them; other text is kept.
 */
fun String.relativeTime(locale: java.util.Locale): String = runCatching {
    android.text.format.DateUtils.getRelativeTimeSpanString(
        OffsetDateTime.parse(this).toInstant().toEpochMilli(), System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS
    ).toString()
}.getOrDefault(this)

fun relativeTime(date: String, label: String): String = "$label ${date.relativeTime(java.util.Locale.getDefault())}"
