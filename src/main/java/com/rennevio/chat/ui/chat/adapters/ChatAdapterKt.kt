/*
 * Inflates a layout with this group as its parent, by default without attaching it, so the root
 * gets the parent's layout params.
 */
@file:JvmName("ChatAdapterKt")

package com.rennevio.chat.ui.chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutResId: Int, attach: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutResId, this, attach)
