package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.web.WebActivity
import com.syvolix.client.presentation.ui.web.WebNoHistoryActivity

/**
 * Opens [url] in the app's web screen under [title] (empty: the page's own title); with [noHistory]
 * the screen is left out of the back stack once the user moves on.
 */
class WebPage(val title: String, val url: String, val noHistory: Boolean = false) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, if (noHistory) WebNoHistoryActivity::class.java else WebActivity::class.java)
            .putExtras(EXTRA_TITLE to title, EXTRA_URL to url)

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_URL = "EXTRA_URL"

        fun fromIntent(intent: Intent) = WebPage(
            intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            intent.getStringExtra(EXTRA_URL).orEmpty(),
            intent.component?.className == WebNoHistoryActivity::class.java.name
        )
    }
}

/** [WebPage] under the name the web screen reads its arguments by. */
typealias WebParams = WebPage
