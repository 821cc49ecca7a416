/*
 * Renders a Banner.InfoB into an inflated banner layout and, unlike the type A banner, reads no
 * XML attributes. bind runs applyBackground, setupTexts and bindAction in that order. Clicks pass
 * the bound info back to the callback.
 */
package com.syvolix.client.presentation.components.banners

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syvolix.client.R
import com.syvolix.client.domain.model.Banner

import unnamed.LayoutBannerTypeBBinding
import unnamed.createOutline
import unnamed.getColor
import unnamed.getDimension
import unnamed.getDimensionPixelSize
import unnamed.loadImage
import unnamed.runIf
import unnamed.setPadding

class BannerInfoTypeBView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBannerTypeBBinding.inflate(LayoutInflater.from(context), this)

    fun setStackHorizontally(stack: Boolean) {
        // Stack true pads the card by R.dimen.default_margin in pixels, while false passes 0 and
        // removes earlier padding.
        val dp = if (stack) context.getDimensionPixelSize(R.dimen.default_margin) else 0
        binding.cardView.setPadding(dp)
    }

    // Banner Info 2
    fun bind(info: Banner.InfoB, onClick: (Banner.Info) -> Unit = {}) {
        // onClick defaults to an empty lambda, so bind can be called without a handler and clicks
        // then do nothing.
        applyBackground(info)
        setupTexts(info)
        bindAction(info, onClick)
    }

    /**
     * Returns what outlineLayout.createOutline yields, the last expression of the run block.
     */
    fun applyBackground(info: Banner.InfoB): GradientDrawable =
            binding.run {
                background.run {
                    setBackgroundColor(info.backgroundColor ?: getColor(R.color.default_background))
                    loadImage(info.backgroundImage)
                }

                // The width is fixed by R.dimen.default_outlineWidth; the stroke color falls back
                // to R.color.outline when borderColor is null.
                val outlineWidth = getDimension(R.dimen.default_outlineWidth)
                val strokeColor = info.borderColor ?: getColor(R.color.outline)
                outlineLayout.createOutline(outlineWidth, strokeColor)
            }

    private fun setupTexts(info: Banner.InfoB) {
        binding.run {
            textMain.run {
                val title = info.title
                // textMain is the innermost receiver here, so setText resolves to the TextView's
                // own setText.
                setText(title)

                val titleColor = info.foregroundColor ?: getColor(com.rennevio.chat.ui.R.color.white)
                this.setTextColor(titleColor)
            }
            textSubtitle.run {
                val subtitle = info.subtitle
                setText(subtitle)

                // The subtitle reuses foregroundColor, the same color as the main text, with white
                // as the fallback.
                val titleColor = info.foregroundColor ?: getColor(com.rennevio.chat.ui.R.color.white)
                this.setTextColor(titleColor)
            }
        }
    }

    fun bindAction(info: Banner.InfoB, onClick: (Banner.Info) -> Unit) {
        // The callback gets the same info instance that was bound, passed as its Banner.Info
        // supertype.
        runIf(info.hasAction()) { setOnClickListener { onClick(info) } }
    }
}
