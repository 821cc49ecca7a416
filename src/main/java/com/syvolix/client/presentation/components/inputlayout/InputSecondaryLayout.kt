/*
 * A BaseBindingView whose createBinding inflates InputSecondaryLayoutBinding into this view and
 * whose getInput returns that layout's input field.
 */
package com.syvolix.client.presentation.components.inputlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import unnamed.BaseBindingView
import unnamed.InputSecondaryLayoutBinding

class InputSecondaryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<InputSecondaryLayoutBinding>(context, attrs, defStyleAttr) {

    override fun createBinding(): InputSecondaryLayoutBinding {
        // attachToParent is true, so the inflated views become children of this view rather than
        // being returned detached.
        return InputSecondaryLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun getInput(): EditText {
        return binding.input
    }
}
