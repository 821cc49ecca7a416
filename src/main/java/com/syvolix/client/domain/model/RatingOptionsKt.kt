/*
 * Declares a file-private default mood of zero, visible only here.
 */
@file:JvmName("RatingOptionsKt")

package com.syvolix.client.domain.model

private const val DEFAULT_MOOD = 0
