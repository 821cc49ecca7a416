@file:JvmName("ExtensionsKt")

package com.rennevio.chat.ui.chat.commons

import android.view.View

const val UNSPECIFIED = -1

/**
 * true gives VISIBLE. false gives GONE by default, or INVISIBLE (keeps layout space) when
 * invisibleIsGone is false.
 */
fun Boolean.toViewVisibility(
    invisibleIsGone: Boolean = true
): Int = if (this) View.VISIBLE else if (invisibleIsGone) View.GONE else View.INVISIBLE

/**
 * -1 marks an unset resource id, since Android resource ids are never -1.
 */
val Int.isUnspecified: Boolean
    get() = this == UNSPECIFIED

val Int.isNotUnspecified: Boolean
    get() = this != UNSPECIFIED

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

// this is how we require exhaustive matches for sealed and enum classes:
val Any?.exhaustive: Unit
    get() = Unit
