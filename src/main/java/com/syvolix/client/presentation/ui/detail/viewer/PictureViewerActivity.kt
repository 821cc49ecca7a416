/*
 * Displays one picture from a URL passed in the launch intent, and closes when the URL is empty or
 * when the toolbar's navigation button is pressed.
 */
package com.syvolix.client.presentation.ui.detail.viewer

import android.os.Bundle
import com.syvolix.client.databinding.PictureViewerBinding
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.PictureViewerIntent
import unnamed.loadImage

class PictureViewerActivity : BaseActivity() {

    /**
     * Inflated and set as content on first access in setupToolbar, so the layout is in place
     * before the picture loads.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        PictureViewerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    val arguments: PictureViewerIntent by lazy {
        PictureViewerIntent.fromIntent(this.intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupPicture()
    }

    fun setupPicture() {
        if (arguments.url.isNotEmpty()) {
            binding.picture.loadImage(arguments.url)
        } else {
            finish()
        }
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
