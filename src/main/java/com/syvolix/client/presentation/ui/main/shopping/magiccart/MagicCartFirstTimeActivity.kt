/*
 * Shows the magic cart explanation screen. Creating it records the explanation as shown in
 * settings, and the close button finishes it.
 */
package com.syvolix.client.presentation.ui.main.shopping.magiccart

import android.os.Bundle
import android.view.View
import com.syvolix.client.databinding.MagicCartFirstTimeBinding
import com.syvolix.client.presentation.base.BaseActivity

class MagicCartFirstTimeActivity : BaseActivity() {
    /**
     * The first access also calls setContentView, so reading binding in setupClickListeners is
     * what puts the layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MagicCartFirstTimeBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings.magicCartExplanationShown = true
        setupClickListeners()
    }

    private fun closeOnClick(unit: View) {
        finish()
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener(::closeOnClick)
    }
}
