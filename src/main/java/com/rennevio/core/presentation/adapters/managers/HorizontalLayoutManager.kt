package com.rennevio.core.presentation.adapters.managers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout manager fixed to horizontal orientation, with items in normal, non-reversed
 * order.
 */
class HorizontalLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
