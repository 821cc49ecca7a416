package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.domain.model.Badge

/**
 * The badge view that shows the chip with the badge icon and text on it.
 *
 */
internal class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Binds and inflates content to the badge */
    private val binding = ComponentBadgeViewBinding.inflate(LayoutInflater.from(this.context), this)

    /**
     * Leaves a half-spacing gap on the right edge of the badge.
     */
    init {
        applyPadding(right = dimen(R.dimen.syvolix_spacing_half))
    }

    private fun setupBackground(badge: Badge) {
        val chip = binding.title

        // The background must be assigned before tinting, because the tint acts on the drawable
        // set here.
        chip.background = chip.getDrawable(R.drawable.syvolix_chip_rounded)

        // Colors the rounded chip drawable with the badge's background color.
        chip.tintBackground(badge.backgroundColor)
    }

    private fun setupTitle(badge: Badge) {
        val title = binding.title

        title.text = badge.text
        title.setTextColor(badge.textColor)
    }

    /**
     * Updates the badge view with all data from the [badge].
     * @param badge the [Badge] entity with all necessary badge data.
     */
    fun setup(badge: Badge) {
        // The title and background both target binding.title, so every call overwrites the text,
        // the text color and the tint.
        setupIcon(badge)
        setupTitle(badge)
        setupBackground(badge)
    }

    private fun setupIcon(badge: Badge) {
        // The icon URL is resolved with this view's context.
        binding.iconImage.loadImage(
            badge.badgeIconUrl(context)
        )
    }
}
