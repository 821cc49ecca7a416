/*
 * A TextInputLayout that aligns its error text to the view's end whenever errors are turned on.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.R

class AestheticsTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        // Turning errors off leaves the alignment as it was.
        if (!enabled) {
            return
        }

        // The lookup runs after super so the error view already exists; if it is not found,
        // nothing changes.
        val errorTextView = findViewById<TextView>(R.id.textinput_error)
        errorTextView?.setTextAlignment(TEXT_ALIGNMENT_VIEW_END)
    }
}
