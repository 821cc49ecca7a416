/*
 * Base FrameLayout for a row with a title, a subtitle, a leading icon and a trailing arrow, whose
 * views are supplied by a subclass's view binding. The init block reads TextItemForCardView XML
 * attributes and applies them through the same setters used at runtime. Attributes read with
 * Int.unset as default are applied only when isSet holds, and stored tints decide whether drawable
 * setters tint.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.syvolix.client.R

abstract class TextItemView<VIEWBINDING : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * inflateBinding is called from this base class's initializer, before the subclass's own
     * properties are initialized, so implementations must not rely on them.
     */
    val binding = inflateBinding()

    private var iconTint = Int.unset

    private var arrowTint = Int.unset
    private var arrowVisible = false

    abstract fun inflateBinding(): VIEWBINDING
    /**
     * These are read in init. An override backed by a stored field is still null at that point,
     * and the ?. calls skip it, whereas getters over binding work.
     */
    abstract val title: TextView?
    abstract val subtitle: TextView?
    abstract val icon: ImageView?
    abstract val arrow: ImageView?

    init {
        attrs?.let {
            with (context.obtainStyledAttributes(attrs, R.styleable.TextItemForCardView)) {

                // The tints are stored before setIconRes and setArrow run below, so the XML icon
                // and arrow come out tinted.
                val iconRes = getResourceId(R.styleable.TextItemForCardView_icon, Int.unset)
                iconTint = getColor(R.styleable.TextItemForCardView_icon_tint, Int.unset)

                val title = getString(R.styleable.TextItemForCardView_text) ?: ""
                val titleColor = getColor(R.styleable.TextItemForCardView_title_tint, Int.unset)

                val subtitle = getString(R.styleable.TextItemForCardView_subtitle) ?: ""
                val subtitleColor = getColor(R.styleable.TextItemForCardView_subtitle_tint, Int.unset)

                val arrowIcon = getResourceId(R.styleable.TextItemForCardView_arrow_icon, Int.unset)
                arrowTint = getColor(R.styleable.TextItemForCardView_arrow_icon_tint, Int.unset)
                arrowVisible = getBoolean(R.styleable.TextItemForCardView_arrow_visible, false)

                if (iconRes.isSet) setIconRes(iconRes)
                setTitle(title)
                setSubtitle(subtitle)
                // The qualified this is needed because the local title and subtitle strings shadow
                // the view properties.
                if (titleColor.isSet) this@TextItemView.title?.setTextColor(titleColor)
                if (subtitleColor.isSet) this@TextItemView.subtitle?.setTextColor(subtitleColor)
                if (arrowIcon.isSet) setArrow(arrowIcon)

                recycle()
            }
        }
    }

    fun setSubtitle(@StringRes stringRes: Int) {
        subtitle?.setText(stringRes)
    }

    fun setTitle(@StringRes stringRes: Int) {
        title?.setText(stringRes)
    }

    fun setSubtitle(message: CharSequence) {
        subtitle?.setText(message)
    }

    fun setTitle(message: CharSequence) {
        title?.setText(message)
    }

    fun setIconTint(@ColorRes id: Int) {
        iconTint = getColor(id)
        icon?.drawable?.let { icon?.setImageDrawable(it.tint(iconTint)) }
    }

    /**
     * With no tint the resource goes straight to setImageResource. With a tint the drawable is
     * resolved and tinted through setIcon. Null comes back when the drawable or view is missing.
     */
    fun setIconRes(@DrawableRes resId: Int): Unit? = if (iconTint.isSet) {
        val icon = context.getDrawableCompat(resId)
        icon?.let { setIcon(it) }
    } else {
        icon?.setImageResource(resId)
    }

    fun setIcon(icon: Drawable?) {
        this.icon?.setImageDrawable(
            when {
                iconTint.isSet -> icon?.let { it.tint(iconTint) }
                else -> icon
            }
        )
    }

    fun setArrow(@DrawableRes resId: Int) {
        if (arrowTint.isSet) {
            val arrow = context.getDrawableCompat(resId)
            arrow?.let { setArrow(it) }
        } else {
            arrow?.setImageResource(resId)
        }
        // Visibility from arrow_visible is applied only here, so setArrow(Drawable) or a missing
        // arrow_icon leaves it unchanged.
        arrow?.showIf(arrowVisible)
    }

    fun setArrow(icon: Drawable?) {
        arrow?.setImageDrawable(
            when {
                arrowTint.isSet -> icon?.let { it.tint(arrowTint) }
                else -> icon
            }
        )
    }
}
