/*
 * A progress button whose only job is to supply the ProgressButton base with its inflated layout
 * binding and the two views it works on. These are the action button and the root of the progress
 * layout.
 */
package com.rennevio.core.presentation.components.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import unnamed.ActionPrimaryProgressButtonBinding
import unnamed.ProgressButton

class ActionPrimaryProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ProgressButton<ActionPrimaryProgressButtonBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(): ActionPrimaryProgressButtonBinding {
        val inflater = LayoutInflater.from(context)
        return ActionPrimaryProgressButtonBinding.inflate(inflater, this)
    }

    override val action: Button get() = binding.actionButton

    override val progress: View get() = binding.progress.root
}
