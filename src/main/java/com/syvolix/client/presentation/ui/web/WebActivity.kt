/*
 * Shows a URL taken from the intent's WebParams in a WebView, with a toolbar title and a progress
 * bar placed inside the toolbar. onCreate sets up the toolbar before the web view, shows the
 * progress bar and then loads the page. The client's title callback hides the bar and may replace
 * the title, and an error closes the screen. Back steps through the page history before finishing.
 */
package com.syvolix.client.presentation.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.ProgressBarFactory
import unnamed.ScreenRoute
import unnamed.UrlOpeningWebViewClient
import unnamed.WebBinding
import unnamed.WebParams
import unnamed.asActivity
import unnamed.getStringRes
import unnamed.setVisible

open class WebActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Parsed from the launching intent on first use.
     */
    private val params by lazy { WebParams.fromIntent(intent) }
    val progress: ProgressBar by lazy {
        ProgressBarFactory.create(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding) {
            webView.webViewClient = UrlOpeningWebViewClient(asActivity(), object : UrlOpeningWebViewClient.Callback2 {
                override fun onTitleChanged(title: String) {
                    // The page title is used only when no title was passed in.
                    if (params.title.isEmpty()) {
                        binding.toolbar.title = title
                    }
                    setProgressVisible(false)
                }

                override fun onError() {
                    asActivity().finish()
                }
            })
            webView.settings.javaScriptEnabled = true
        }
    }

    fun setupToolbar() {
        // Falls back to the app name when the passed title is empty.
        binding.toolbar.title = params.title
            .takeIf { it.isNotEmpty() }
            ?: binding.toolbar.getStringRes(R.string.app_name)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.addView(progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupWebView()
        setProgressVisible(true)
        binding.webView.loadUrl(params.url)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reports the URL again.
        openScreen(
            ScreenRoute.WebView2(
                params.url
            )
        )
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun setProgressVisible(progressVisible: Boolean) {
        progress.setVisible(progressVisible)
    }
}
