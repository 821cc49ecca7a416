/*
 * A horizontal grid layout manager that gives every item an equal share of the width inside the
 * padding, so columnCount items fill the visible area side by side. All three layout-params
 * factories pass their result through applyFixedColumnWidth.
 */
package com.rennevio.core.presentation.adapters.managers

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixedColumnsHorizontalGridLayoutManager : GridLayoutManager {

    /**
     * Divisor for the item width; it must be positive, because 0 makes the division infinite or
     * NaN.
     */
    var columnCount = 0

    constructor(
        context: Context,
        spanCountVertical: Int,
        columns: Int,
        orientation: Int,
        reverseLayout: Boolean
    ): super(context, spanCountVertical, orientation, reverseLayout) {
        this.columnCount = columns
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(context, attrs)
        return applyFixedColumnWidth(params)
    }

    fun applyFixedColumnWidth(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Throws for any orientation other than horizontal, so every params factory rejects a
        // vertical setup.
        if (orientation != RecyclerView.HORIZONTAL) {
            throw IllegalArgumentException("LayoutManager orientation must be GridLayoutManager.HORIZONTAL")
        }

        // Example: with a width of 1000 and 3 columns, 333.33 is rounded by rint to 333; with a
        // width of 1032, each column is exactly 344.
        params.width = Math.rint(availableWidth / columnCount.toDouble()).toInt()
        return params
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(layoutParams)
        return applyFixedColumnWidth(params)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        return applyFixedColumnWidth(params)
    }


    /**
     * Reads the manager's current width, which is 0 before it is attached to a measured
     * RecyclerView.
     */
    val availableWidth: Int
        get() = width - paddingRight - paddingLeft
}
