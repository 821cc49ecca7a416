/*
 * Shows a web page in a WebView for one action, using the URL and action id read from the
 * launching intent. onCreate runs in a fixed order. It binds the Koin-provided
 * DismissActionHandler to a task id and this view, then configures and loads the WebView, then
 * starts the handler. The progress button shows a loading state until the WebView client reports a
 * page title. A load error closes the screen.
 */
package com.syvolix.client.presentation.ui.interstitial

import android.annotation.SuppressLint
import android.os.Bundle
import com.syvolix.client.databinding.InterstitialBinding
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.BaseView
import unnamed.DismissActionHandler
import unnamed.InterstitialDestination
import unnamed.TaskId
import unnamed.ScreenRoute
import unnamed.UrlOpeningWebViewClient
import unnamed.asActivity
import unnamed.isNull
import org.koin.android.ext.android.getKoin

class InterstitialActivity : BaseActivity(), BaseView {
    /**
     * The first access inflates the layout and calls setContentView, so touching binding is what
     * attaches the UI; setupWebView in onCreate is that first access.
     */
    private val binding: InterstitialBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = InterstitialBinding.inflate(
            layoutInflater
        )

        setContentView(view.root)
        view
    }
    private val viewModel: DismissActionHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    private val arguments: InterstitialDestination by lazy {
        InterstitialDestination.fromIntent(intent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = UrlOpeningWebViewClient(
                context = this@InterstitialActivity.asActivity(),
                callback = object : UrlOpeningWebViewClient.Callback2
                {
                    override fun onTitleChanged(newTitle: String)
                    {
                        // A reported title is taken as the sign that the page has loaded, so the
                        // progress button returns to idle here.
                        setLoading(false)
                    }

                    override fun onError() {
                        // Any load error ends the activity rather than showing an error inside the
                        // page.
                        this@InterstitialActivity.asActivity().finish()
                    }
                }
            )

            settings.javaScriptEnabled = true
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressButton.apply {
            if (isLoading) {
                showProgressState()
            } else {
                showIdleState()
            }
        }
    }

    /**
     * Back walks the WebView history first and closes the screen only when no earlier page
     * remains.
     */
    override fun onBackPressed() {
        val webViewCanGoBack = binding.webView.canGoBack()

        if (webViewCanGoBack) {
            binding.webView.goBack()
        } else if (!webViewCanGoBack) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        viewModel.bind(TaskId(arguments.actionId), this)
        setupWebView()
        setLoading(true)
        binding.webView.loadUrl(arguments.url)
        // Passes true on a fresh launch and false when the activity is recreated from saved state.
        viewModel.start(savedInstanceState.isNull())
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so the screen route is reported again each time the activity
        // becomes visible.
        openScreen(ScreenRoute.WebView2(arguments.url))
    }
}
