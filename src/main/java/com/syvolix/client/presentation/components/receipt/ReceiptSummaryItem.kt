/*
 * Shows one receipt row with a title, an optional subtitle and a value. Each is a String property
 * that reads and writes its text view.
 */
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

    var text: String get() = binding.valueText.text.toString(); set(text) {
        binding.valueText.text = text
    }

    var title: String get() = binding.titleText.text.toString(); set(title) {
        binding.titleText.text = title
    }

    /**
     * Only this setter also shows its view.
     */
    var subtitle: String get() = binding.subtitleText.text.toString(); set(subtitle) {
        binding.subtitleText.text = subtitle
        binding.subtitleText.show()
    }

}
