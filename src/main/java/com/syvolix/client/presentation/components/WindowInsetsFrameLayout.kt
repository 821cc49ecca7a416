/*
 * Works in two steps. The init listener triggers a new insets pass whenever a child is added, and
 * dispatchApplyWindowInsets then fans the insets out to the children.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * Frame layout that passes a copy of the window insets to each visible child.
 */
open class WindowInsetsFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Requests the insets again whenever a child is added.
     */
    init {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                requestApplyInsets()
            }

            // Removing a child needs no new pass, so nothing happens here.
            override fun onChildViewRemoved(parent: View, child: View) {
            }

        })
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets that are already consumed reach no child. super is not called, so this layout's
        // own insets handling is not run here, and the method returns the insets it received
        // unchanged.
        if (!insets.isConsumed) {
            val count = childCount
            for (i in 0 until count) {
                // A fresh copy per child means a child that consumes its insets cannot affect the
                // next one. INVISIBLE children still receive them; only GONE ones are skipped.
                val newInsets = WindowInsets(insets)
                val child = getChildAt(i)
                if (child != null && child.visibility != GONE) {
                    child.dispatchApplyWindowInsets(newInsets)
                }
            }
        }
        return insets
    }
}
