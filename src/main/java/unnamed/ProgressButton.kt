/*
 * An abstract button that switches between a visible action Button and a progress View inside a
 * FrameLayout. Subclasses supply the view binding and the two views. The base constructor inflates
 * the binding, applies the optional pb_text attribute, shows the idle state and routes the
 * action's clicks to actionClickCallback. start and stop, like showProgressState and
 * showIdleState, decide which of the two views is shown.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.rennevio.core.R

abstract class ProgressButton<VIEWBINDING : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private var actionClickCallback: () -> Unit = {}
    val binding: VIEWBINDING = inflateBinding()

    /**
     * These are read in the base init block, before the subclass's own fields are initialised, so
     * overrides must not depend on those fields.
     */
    abstract val action: Button
    abstract val progress: View

    abstract fun inflateBinding(): VIEWBINDING

    init {
        attributeSet?.also {
            context.obtainStyledAttributes(
                it,
                R.styleable.ProgressButton
            ).also {
                setText(it.getString(R.styleable.ProgressButton_pb_text).orEmpty())
                it.recycle()
            }
        }

        showIdleState()

        action.setOnClickListener { actionClickCallback() }
    }

    open fun showIdleState() {
        action.show()
        progress.hide()
    }

    open fun showProgressState() {
        action.hide()
        progress.show()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        action.isEnabled = enabled
    }

    /**
     * Clicks go to the inner action Button, not the frame; this also replaces the listener set in
     * init, so a callback from setOnActionClickListener no longer fires afterwards.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(null)
        action.setOnClickListener(l)
    }

    fun setText(
        @StringRes stringResId: Int
    ) {
        context
            .getString(stringResId)
            .also(::setText)
    }

    fun setText(text: String) {
        action.text = text
    }

    /** The button's label as a property (written through [setText]). */
    var text: String
        get() = action.text.toString()
        /**
         * The property setter would otherwise compile to setText(String) and clash on the JVM with
         * the function of that name.
         */
        @JvmName("setLabel") set(value) = setText(value)

    fun isActionVisible() =
        action.isDisplayed()

    fun isProgressVisible() =
        progress.isDisplayed()

    fun isShowingProgress() = isProgressVisible()

    /** [showProgressState] and [showIdleState] under the names the payment screen calls. */
    fun start() = showProgressState()

    fun stop() = showIdleState()

    fun setOnActionClickListener(onActionClick: () -> Unit) {
        actionClickCallback = onActionClick
    }
}
