/*
 * Shows a full-screen pager of an item's pictures, opened at the picture chosen by the caller,
 * with a toolbar whose navigation button closes the screen. onCreate wires the toolbar first, then
 * builds the pager from the arguments read out of the launch intent.
 */
package com.syvolix.client.presentation.ui.detail.viewer

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.databinding.DetailPicturesViewerBinding
import com.syvolix.client.domain.model.Item
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.PicturesViewerIntent

class DetailPicturesViewerActivity : BaseActivity() {

    /**
     * Inflates the layout and sets it as the content view on first access, which happens in
     * setupToolbar, so later binding reads reuse the same views.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        DetailPicturesViewerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val arguments: PicturesViewerIntent by lazy {
        PicturesViewerIntent.fromIntent(this.intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupPager()
    }

    fun setupPager() {
        // Product items get the product adapter with the light indicator drawable, and every other
        // item type falls back to the item adapter with the brand drawable.
        when (arguments.itemType) {
            Item.ItemType.PRODUCT -> {
                binding.pager.adapter =
                    ProductPicturesAdapter(this, arguments.pictures)
                binding.indicator.setIndicator(R.drawable.indicator_view_selector_light)
            }
            else -> {
                binding.pager.adapter =
                    ItemPicturesAdapter(this, arguments.pictures)
                binding.indicator.setIndicator(R.drawable.indicator_view_selector_brand)
            }
        }
        // Runs after the adapter is assigned, so the position refers to the chosen adapter's
        // pages.
        binding.pager.setCurrentItem(arguments.currentSelected)
        binding.indicator.setup(binding.pager)
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
