package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * An input view whose children come from its binding; the binding is created once, on first use
 * or at the latest during construction, and [getInput] names the field the user types in.
 */
abstract class BaseBindingView<VIEWBINDING : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: VIEWBINDING by lazy { createBinding() }

    abstract fun createBinding(): VIEWBINDING

    abstract fun getInput(): EditText

    init {
        binding
    }
}
