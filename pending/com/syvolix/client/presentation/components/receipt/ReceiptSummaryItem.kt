package com.syvolix.client.presentation.components.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.ReceiptSummaryItemBinding
import unnamed.show

class ReceiptSummaryItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding = ReceiptSummaryItemBinding.inflate(LayoutInflater.from(context), this)

    fun setText(text: String) {
        binding.valueText.text = text
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Only the subtitle is revealed when set.
     */
    fun setSubtitle(subtitle: String) {
        binding.subtitleText.text = subtitle
        binding.subtitleText.show()
    }

}
