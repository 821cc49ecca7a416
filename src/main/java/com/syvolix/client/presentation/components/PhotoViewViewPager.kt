/*
 * A ViewPager that swallows an IllegalArgumentException thrown while deciding whether to intercept
 * a touch.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PhotoViewViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            // Returning false leaves the event to the page's child views rather than starting a
            // swipe.
            super.onInterceptTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            // Events the pager fails on are treated as not intercepted
            return false
        }
    }

}
