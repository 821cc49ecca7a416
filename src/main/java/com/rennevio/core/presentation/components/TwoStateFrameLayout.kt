/*
 * A two-slot version of the same pattern: this container shows one of two descendant views, chosen
 * by SlotPosition, and hides the other. The ids come from attributes in init, the views are
 * resolved on attach, and the current stage is then applied.
 */
package com.rennevio.core.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rennevio.core.R
import unnamed.NotSet
import unnamed.SlotPosition
import unnamed.hide
import unnamed.isSet
import unnamed.show

class TwoStateFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * An id that fails isSet() leaves its view null, so that slot shows nothing.
     */
    private var firstViewId: Int
    private var secondViewId: Int
    private var firstView: View? = null
    private var secondView: View? = null

    /**
     * Starts at FIRST and is kept through detach and reattach, so the same slot is restored.
     */
    var currentState: SlotPosition = SlotPosition.FIRST
        private set

    init {
        firstViewId = NotSet.value
        secondViewId = NotSet.value

        if (attrs != null) {
            val styleable       = R.styleable.TwoStateFrameLayout
            val typedAttributes = context.obtainStyledAttributes(attrs, styleable)

            firstViewId  = typedAttributes.getResourceId(R.styleable.TwoStateFrameLayout_t2s_firstView,  NotSet.value)
            secondViewId = typedAttributes.getResourceId(R.styleable.TwoStateFrameLayout_t2s_secondView, NotSet.value)


            typedAttributes.recycle()
        }
    }

    fun setState(state: SlotPosition) {
        currentState = state
        when (state) {
            SlotPosition.FIRST -> showView(firstView)
            SlotPosition.SECOND -> showView(secondView)
        }
    }

    /**
     * Hides both slots first; with a null target, neither slot is visible.
     */
    private fun showView(view: View?) {
        firstView?.hide()
        secondView?.hide()
        view?.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // findViewById searches only this layout's subtree; an id that is not found leaves that
        // view null.
        if (firstViewId.isSet())  firstView  = findViewById(firstViewId)
        if (secondViewId.isSet()) secondView = findViewById(secondViewId)
        // Applies any state chosen before attachment, when both views were still null.
        setState(currentState)
    }

    fun showFirst()  = setState(SlotPosition.FIRST)
    fun showSecond() = setState(SlotPosition.SECOND)

}
