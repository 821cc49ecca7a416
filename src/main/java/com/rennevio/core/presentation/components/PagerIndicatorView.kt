/*
 * Shows one dot image per page of a ViewPager, with the current page's dot selected. Nothing
 * appears until setup is given the pager: it registers the adapter and page listeners, builds the
 * dots and selects the pager's current item. An adapter change rebuilds every dot, a page change
 * moves the selection, and detaching from the window unregisters both listeners. The page count is
 * read from the pager's adapter on each access.
 */
package com.rennevio.core.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.rennevio.core.R
import unnamed.dimen
import unnamed.gone
import unnamed.isNotNull
import unnamed.orZero
import unnamed.setHorizontal
import unnamed.visible

class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Defaults to the light selector; the piv_indicator attribute or setIndicator can override it.
     */
    @DrawableRes
    private var indicatorResId: Int = R.drawable.indicator_view_selector_light
    private var indicatorMargin: Int = dimen(R.dimen.indicator_margin)
    private var indicatorSize: Int = dimen(R.dimen.indicator_size)
    private var viewPager: ViewPager? = null

    init {
        setHorizontal()
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PagerIndicatorView)
            indicatorResId =
                typedArray.getResourceId(R.styleable.PagerIndicatorView_piv_indicator, indicatorResId)
            typedArray.recycle()
        }
    }

    fun setup(pager: ViewPager) {
        pager.addOnAdapterChangeListener(onAdapterChangeListener)
        pager.addOnPageChangeListener(onPageChangeListener)
        this.viewPager = pager
        refreshIndicators()
        setSelected(pager.currentItem)
    }

    /**
     * Rebuilds and reselects only once a pager is set; before setup the new drawable is just
     * stored for later.
     */
    fun setIndicator(@DrawableRes drawableResId: Int) {
        this.indicatorResId = drawableResId
        viewPager?.also {
            refreshIndicators()
            setSelected(it.currentItem)
        }
    }

    /**
     * Out-of-range indices and calls before setup change nothing; with 3 pages, setSelected(3) is
     * ignored, while setSelected(1) clears all dots and selects the second.
     */
    fun setSelected(index: Int) {
        if (index in 0 until count && viewPager.isNotNull()) {
            clearSelection()
            if (index in 0 until count) {
                getChildAt(index)?.isSelected = true
            }
        }
    }

    private fun clearSelection() {
        if (count > 0) repeat(count) { index ->
            getChildAt(index)?.isSelected = false
        }
    }

    override fun onDetachedFromWindow() {
        viewPager?.apply {
            removeOnAdapterChangeListener(onAdapterChangeListener)
            removeOnPageChangeListener(onPageChangeListener)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Each dot is an indicatorSize square with indicatorMargin on its right unless lastView is
     * true.
     */
    private fun getLayoutParams(lastView: Boolean = false) = LayoutParams(indicatorSize, indicatorSize).apply {
        setMargins(0, 0, if (!lastView) indicatorMargin else 0, 0)
    }

    /**
     * Clears and re-adds the children, e.g. an adapter shrinking from 4 to 2 pages leaves 2
     * unselected dots.
     */
    private fun refreshIndicators() {
        removeAllViews()
        // add one view per page, each configured as indicator
        if (count > 0) repeat(count) { addView(indicatorView) }
        updateVisibility()
    }

    // a single page needs no indicator
    private fun updateVisibility() {
        if (count <= 1) gone() else visible()
    }

    private val count: Int get() = viewPager?.adapter?.count.orZero()

    /**
     * This is a getter, so each access builds a new ImageView, which lets refreshIndicators add a
     * distinct child per page.
     */
    private val indicatorView : ImageView
        get() = ImageView(context).apply {
            setImageResource(indicatorResId)
            // layout params for the indicator
            layoutParams = getLayoutParams(lastView = false)
        }

    private val onAdapterChangeListener: ViewPager.OnAdapterChangeListener =
        ViewPager.OnAdapterChangeListener { _, _, _ -> refreshIndicators() }

    private val onPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setSelected(position)
            }
        }
}
