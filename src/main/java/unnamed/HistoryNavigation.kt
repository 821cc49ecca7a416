/*
 * Builds the intent that opens the history screen; it carries no extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.history.HistoryActivity

object HistoryNavigation : Destination {
    override fun toIntent(context: Context) = Intent(context, HistoryActivity::class.java)
}
