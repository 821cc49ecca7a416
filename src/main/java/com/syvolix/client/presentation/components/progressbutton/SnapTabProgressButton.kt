/*
 * Binds a snap tab layout to the generic progress button by giving it the action button and the
 * progress root from the inflated binding. Unlike the cart summary variant, it does not override
 * the idle and progress state methods.
 */
package com.syvolix.client.presentation.components.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import unnamed.ProgressButton
import unnamed.SnapTabProgressButtonBinding

class SnapTabProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressButton<SnapTabProgressButtonBinding>(context, attrs, defStyleAttr) {

    override val action: Button
        get() = binding.actionButton

    override val progress: View
        get() = binding.progressView.rootLayout

    override fun inflateBinding(): SnapTabProgressButtonBinding {
        return SnapTabProgressButtonBinding.inflate(LayoutInflater.from(context), this)
    }

}
