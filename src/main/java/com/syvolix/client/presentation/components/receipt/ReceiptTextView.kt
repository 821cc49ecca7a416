/*
 * A text view that loads the font/ticketing.ttf asset as its typeface during construction, so
 * every instance uses that font, including instances inflated from XML.
 */
package com.syvolix.client.presentation.components.receipt

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ReceiptTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "font/ticketing.ttf")
    }
}
