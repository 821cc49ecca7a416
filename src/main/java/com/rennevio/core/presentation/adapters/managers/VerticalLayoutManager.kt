package com.rennevio.core.presentation.adapters.managers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout manager fixed to vertical orientation with non-reversed order, declared open so
 * that it can be subclassed.
 */
open class VerticalLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
