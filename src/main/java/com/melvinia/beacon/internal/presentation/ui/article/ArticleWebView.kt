package com.melvinia.beacon.internal.presentation.ui.article

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi

/**
 * Shows an article's HTML; links clicked in it go to the link callback instead of loading here.
 */
class ArticleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Loads [details]; [onLoading] is told true before and false once the HTML is handed over.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadArticle(details: ArticleDetailsApi, onLinkClick: (String) -> Unit, onLoading: (Boolean) -> Unit) {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                onLinkClick(request.url.toString())
                return true
            }
        }
        onLoading(true)
        loadDataWithBaseURL(details.url, details.text, "text/html", "UTF-8", null)
        onLoading(false)
    }
}
