/*
 * Keeps every row of a top-to-bottom vertical list at the list's full width. Params whose width
 * isn't MATCH_PARENT fail checkLayoutParams and are regenerated with the width forced to
 * MATCH_PARENT, keeping their height and, for margin params, their margins.
 */
package com.rennevio.core.presentation.adapters.managers

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list whose rows span the list's whole width, whatever their own layout params say.
 */
class FullRowVerticalLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean =
        lp?.width == ViewGroup.LayoutParams.MATCH_PARENT

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        when (lp) {
            // With nothing to copy, the default gives full width and wrapped height.
            null -> generateDefaultLayoutParams()
            is ViewGroup.MarginLayoutParams -> RecyclerView.LayoutParams(lp)
            else -> RecyclerView.LayoutParams(lp)
        }.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
}
