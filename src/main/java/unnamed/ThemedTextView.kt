/*
 * Text view that applies a fixed background drawable and a body text appearance when it is
 * created.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.TextViewCompat

@StabilityInferred(parameters = 0)
class ThemedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This runs after the superclass has read attrs, so these settings replace any matching
     * background or text appearance values set in XML.
     */
    init {
        background = drawableOf(R.drawable.hs_beacon_nothing)
        TextViewCompat.setTextAppearance(this, R.style.hs_beacon_text_body)
    }
}
