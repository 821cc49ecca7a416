package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.regex.Pattern

/**
 * WebViewClient that loads HTTP(S) and file URLs in the current [WebView],
 * and opens all other types of links with an Intent, or via callback in the case of an error.
 */
class UrlOpeningWebViewClient(private val context: Context, val callback: Callback2) :
    WebViewClient() {

    private val urlPattern = Pattern.compile("^(https?|file)://.*$")

    /**
     * Loads the URL in the given WebView.
     */
    fun loadInWebView(view: WebView, url: String) {
        view.loadUrl(url)
    }

    fun isHttpUrl(url: String): Boolean {
        val matches = urlPattern.matcher(url).matches()
        return matches
    }

    /**
     * Opens a URL externally with an ACTION_VIEW Intent.
     */
    fun openExternally(url: String) {
        // Failure to start an activity is logged and reported through the callback rather than
        // thrown.
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).startActivitySafely(context)
        } catch (e: Exception) {
            ErrorLogger.log(e, "Exception opening link with intent")
            callback.onError()
        }
    }

    /**
     * Returns true for every URL, so the WebView never loads on its own; matching URLs are loaded
     * explicitly.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (isHttpUrl(url)) {
            loadInWebView(view, url)
        } else {
            openExternally(url)
        }

        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The title may be null, in which case no callback is made.
        val title = view.title
        if (title != null) {
            callback.onTitleChanged(title)
        }
    }

    interface Callback2 {
        fun onTitleChanged(title: String)
        fun onError()
    }
}
