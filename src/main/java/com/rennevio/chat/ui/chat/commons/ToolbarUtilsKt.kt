/*
 * Context shortcuts that resolve a color resource to a color int and a dimension resource to whole
 * pixels.
 */
@file:JvmName("ToolbarUtilsKt")

package com.rennevio.chat.ui.chat.commons

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat

@ColorInt
internal fun Context.color(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}

@Px
internal fun Context.dimen(@DimenRes dimenResId: Int): Int {
    // getDimensionPixelSize rounds to an int and never turns a non-zero size into zero.
    return resources.getDimensionPixelSize(dimenResId)
}
