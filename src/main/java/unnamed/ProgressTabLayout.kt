package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.syvolix.client.R

/**
 * Two actions side by side; [setup] gives the handler that each click reaches as [PickerMode.ONE] or
 * [PickerMode.TWO]. The texts come from the XML attributes actionOneText and actionTwoText.
 */
abstract class ProgressTabLayout<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val binding: B = inflateBinding()

    private var listener: (PickerMode) -> Unit = {}

    init {
        attrs?.let { context.obtainStyledAttributes(it, R.styleable.ProgressTabLayout) }?.apply {
            setActionOneText(getString(R.styleable.ProgressTabLayout_actionOneText).orEmpty())
            setActionTwoText(getString(R.styleable.ProgressTabLayout_actionTwoText).orEmpty())
            recycle()
        }
    }

    abstract fun inflateBinding(): B

    abstract fun setActionOneText(text: String)

    abstract fun setActionOneVisibility(visibility: Int)

    abstract fun setActionTwoText(text: String)

    abstract fun setActionTwoVisibility(visibility: Int)

    abstract fun setupListeners()

    fun setup(listener: (PickerMode) -> Unit) {
        this.listener = listener
        setupListeners()
    }

    fun onActionClick(mode: PickerMode) = listener(mode)
}
