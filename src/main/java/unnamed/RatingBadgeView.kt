package unnamed

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.syvolix.client.R
import com.syvolix.client.domain.model.RatingBadge

/** One badge of a rating option: its title on the brand colour while the badge is selected, plain otherwise. */
class RatingBadgeView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        val padding = resources.getDimensionPixelSize(R.dimen.rating_badge_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun setup(badge: RatingBadge) {
        text = badge.title
        isSelected = badge.selected
        setTextColor(ContextCompat.getColor(context, if (badge.selected) R.color.white else R.color.text_default))
        setBackgroundColor(ContextCompat.getColor(context, if (badge.selected) R.color.brand else R.color.default_background))
    }
}
