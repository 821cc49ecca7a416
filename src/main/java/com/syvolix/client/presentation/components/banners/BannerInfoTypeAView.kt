/*
 * Builds a banner card on an inflated layout binding and fills it from two sources. When inflated
 * from XML, init reads five styled attributes (background drawable, title and subtitle colors,
 * foreground image and outline flag) and passes each through a private setter to the binding's
 * views. At runtime, bind takes a Banner.InfoA and runs applyBackground, setupTexts and bindAction
 * in that order. Its colors and texts therefore replace any that came from attributes. Padding and
 * click handling can also be set directly through setStackHorizontally and setupAction.
 */
package com.syvolix.client.presentation.components.banners

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.syvolix.client.R
import com.syvolix.client.domain.model.Banner

import unnamed.Defaults
import unnamed.LayoutBannerTypeABinding
import unnamed.createOutline
import unnamed.getColor
import unnamed.getDimension
import unnamed.getDimensionPixelSize
import unnamed.getDrawable
import unnamed.loadImage
import unnamed.runIf
import unnamed.setPadding
import unnamed.setVisible
import unnamed.unset

class BannerInfoTypeAView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates into this FrameLayout, so every setter below works on child views that
     * exist from construction onward.
     */
    private val binding = LayoutBannerTypeABinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attributes are read only when attrs is given; a view built in code with attrs null keeps
        // the layout's own look until bind runs.
        if (attrs != null) {
            val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.BannerInfoTypeAView)

            // Indices 0 to 4 address entries of R.styleable.BannerInfoTypeAView, and each absent
            // attribute falls back to Defaults.unset().
            val bannerBackground =
                    typedArray.getResourceId(
                            0,
                            Defaults.unset()
                    )
            val titleTextColor =
                    typedArray.getColor(
                            4,
                            Defaults.unset()
                    )
            val subtitleTextColor =
                    typedArray.getColor(
                            3,
                            Defaults.unset()
                    )
            val image =
                    typedArray.getResourceId(
                            1,
                            Defaults.unset()
                    )
            // The outline stays visible unless the attribute explicitly sets false.
            val outline = typedArray.getBoolean(2, true)

            setBannerBackground(bannerBackground)
            setTitleTextColor(titleTextColor)
            setSubtitleTextColor(subtitleTextColor)
            setImage(image)
            setOutlineVisibility(outline)
            // Recycling comes after the last read, since a recycled TypedArray must not be read
            // again.
            typedArray.recycle()
        }
    }

    /**
     * A resource id that yields no drawable leaves the current foreground image in place.
     */
    private fun setImage(@DrawableRes drawableResId: Int) {
        val drawable = getDrawable(drawableResId)
        if (drawable != null) {
            binding.foregroundImage.setImageDrawable(drawable)
        }
    }

    private fun setOutlineVisibility(outlineVisibility: Boolean) {
        binding.outlineLayout.setVisible(outlineVisibility)
    }

    private fun setTitleTextColor(color: Int) {
        binding.bannerTextTitle.setTextColor(color)
    }

    private fun setSubtitleTextColor(color: Int) {
        binding.bannerTextSubtitle.setTextColor(color)
    }

    private fun setBannerBackground(drawableResId: Int) {
        val drawable = getDrawable(drawableResId)
        // A null drawable keeps whatever background the layout already set.
        if (drawable != null) {
            binding.cardView.background = drawable
        }
    }

    fun setText(string: String) {
        binding.bannerTextTitle.text = string
    }

    fun setSubtitle(string: String) {
        binding.bannerTextSubtitle.text = string
    }

    fun setStackHorizontally(stack: Boolean) {
        // For example, stack true pads the card by R.dimen.default_margin converted to pixels,
        // while false passes 0 and undoes an earlier true.
        val dp = if (stack) context.getDimensionPixelSize(R.dimen.default_margin) else 0
        binding.cardView.setPadding(dp)
    }

    fun setupAction(onClick: () -> Unit) {
        // The listener goes on the whole banner, and a View holds one OnClickListener, so a later
        // setupAction or bindAction replaces this one.
        setOnClickListener { onClick() }
    }

    // Banner Info
    fun bind(info: Banner.InfoA, onClick: () -> Unit) {
        applyBackground(info)
        setupTexts(info)
        // bindAction gates the listener on info.hasAction(), unlike setupAction, which attaches it
        // unconditionally.
        bindAction(info, onClick)
    }

    /**
     * The returned GradientDrawable is the result of outlineLayout.createOutline, the last
     * expression of the run block; bind ignores it.
     */
    fun applyBackground(info: Banner.InfoA): GradientDrawable =
            binding.run {
                banner.run {
                    // A null backgroundColor falls back to R.color.default_background.
                    setBackgroundColor(info.backgroundColor ?: getColor(R.color.default_background))
                    loadImage(info.backgroundImage)
                }
                foregroundImage.loadImage(info.image)

                // The stroke width is always R.dimen.default_outlineWidth; only the color varies,
                // with R.color.outline used when borderColor is null.
                val outlineWidth = getDimension(R.dimen.default_outlineWidth)
                val strokeColor = info.borderColor ?: getColor(R.color.outline)
                outlineLayout.createOutline(outlineWidth, strokeColor)
            }

    private fun setupTexts(info: Banner.InfoA) {
        binding.run {
            bannerTextTitle.run {
                val title = info.title
                // Inside this run the TextView is the innermost receiver, so setText resolves to
                // TextView.setText and not to this view's setText(String).
                setText(title)

                // Title and subtitle share foregroundColor with a white fallback, which overrides
                // any color set from XML attributes.
                val titleColor = info.foregroundColor ?: getColor(com.rennevio.chat.ui.R.color.white)
                this.setTextColor(titleColor)
            }
            bannerTextSubtitle.run {
                val subtitle = info.subtitle
                setText(subtitle)

                val titleColor = info.foregroundColor ?: getColor(com.rennevio.chat.ui.R.color.white)
                this.setTextColor(titleColor)
            }
        }
    }

    fun bindAction(info: Banner.InfoA, onClick: () -> Unit) {
        // The callback receives no argument here, whereas the type B banner hands its info back to
        // the caller.
        runIf(info.hasAction()) { setOnClickListener { onClick() } }
    }
}
