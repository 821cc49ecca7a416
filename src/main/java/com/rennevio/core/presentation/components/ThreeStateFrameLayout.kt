/*
 * A container that shows one of up to three descendant views, chosen by ChatStage, and hides the
 * other two. Their ids come from XML attributes in init, but the views are looked up only in
 * onAttachedToWindow, because the children do not yet exist while the constructor runs. A setState
 * call before attachment only records the stage, and that stage is applied once the views are
 * found.
 */
package com.rennevio.core.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rennevio.core.R
import unnamed.ChatStage
import unnamed.NotSet
import unnamed.hide
import unnamed.isSet
import unnamed.show

class ThreeStateFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Any id that fails isSet() leaves its view null, and that stage then shows nothing.
     */
    private var firstViewId: Int
    private var secondViewId: Int
    private var thirdViewId: Int
    private var firstView: View? = null
    private var secondView: View? = null
    private var thirdView: View? = null

    /**
     * The stage to restore on attach; it starts at FIRST, so the first view is the one shown after
     * attachment unless a caller changes it.
     */
    var currentState: ChatStage = ChatStage.FIRST
        private set

    init {
        firstViewId = NotSet.value
        secondViewId = NotSet.value
        thirdViewId = NotSet.value

        if (attrs != null) {
            val styleable       = R.styleable.ThreeStateFrameLayout
            val typedAttributes = context.obtainStyledAttributes(attrs, styleable)

            firstViewId   = typedAttributes.getResourceId(R.styleable.ThreeStateFrameLayout_t3s_firstView,  NotSet.value)
            secondViewId  = typedAttributes.getResourceId(R.styleable.ThreeStateFrameLayout_t3s_secondView, NotSet.value)
            thirdViewId   = typedAttributes.getResourceId(R.styleable.ThreeStateFrameLayout_t3s_thirdView,  NotSet.value)

            typedAttributes.recycle()
        }
    }

    fun setState(state: ChatStage) {
        currentState = state
        when (state) {
            ChatStage.FIRST  ->  showView(firstView)
            ChatStage.SECOND ->  showView(secondView)
            ChatStage.THIRD ->   showView(thirdView)
        }
    }

    /**
     * Hides all three views before showing the target, so exactly one known view is visible; a
     * null target leaves all of them hidden.
     */
    private fun showView(view: View?) {
        firstView?.hide()
        secondView?.hide()
        thirdView?.hide()
        view?.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // findViewById searches this layout's own subtree, so the views must be its descendants;
        // an id that is not found leaves that view null.
        if (firstViewId.isSet())  firstView  = findViewById(firstViewId)
        if (secondViewId.isSet()) secondView = findViewById(secondViewId)
        if (thirdViewId.isSet()) thirdView = findViewById(thirdViewId)
        // Reapplies the stored stage now that the views are known, including a stage set before
        // attachment.
        setState(currentState)
    }

    /**
     * Shorthand for the three stages; each one also updates currentState.
     */
    fun showFirst()  = setState(ChatStage.FIRST)
    fun showSecond() = setState(ChatStage.SECOND)
    fun showThird() = setState(ChatStage.THIRD)

}
