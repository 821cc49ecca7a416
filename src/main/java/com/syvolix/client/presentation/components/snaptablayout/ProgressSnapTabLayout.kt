/*
 * Gives the base ProgressTabLayout two actions. The first is a plain button. The second can show
 * progress, and showAction and showProgress switch it between its idle and progress states. A
 * click on either button calls onActionClick with PickerMode ONE or TWO.
 */
package com.syvolix.client.presentation.components.snaptablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import unnamed.PickerMode
import unnamed.ProgressSnapTabLayoutBinding
import unnamed.ProgressTabLayout

class ProgressSnapTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressTabLayout<ProgressSnapTabLayoutBinding>(context, attrs, defStyleAttr) {

    fun showProgress() {
        binding.actionTwoButton.showProgressState()
    }

    fun showAction() {
        binding.actionTwoButton.showIdleState()
    }


    override fun setActionOneText(text: String) {
        binding.actionOneButton.text = text
    }

    /**
     * Takes a View visibility constant and assigns it unchanged.
     */
    override fun setActionOneVisibility(visibility: Int) {
        binding.actionOneButton.visibility = visibility
    }

    override fun setActionTwoText(text: String) {
        binding.actionTwoButton.setText(text)
    }

    override fun setActionTwoVisibility(visibility: Int) {
        binding.actionTwoButton.visibility = visibility
    }

    override fun setupListeners() {
        binding.actionOneButton.setOnClickListener { onActionClick(PickerMode.ONE) }
        // Action two registers through its own setOnActionClickListener instead of a plain click
        // listener on the whole view.
        binding.actionTwoButton.setOnActionClickListener { onActionClick(PickerMode.TWO) }
    }

    override fun inflateBinding(): ProgressSnapTabLayoutBinding {
        // Passing true attaches the inflated views to this layout as their parent.
        return ProgressSnapTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
