package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melvinia.beacon.ui.R

/**
 * Offered after an article was rated not helpful: keep searching or talk to the team.
 */
class ArticleEscalationView(private val context: Context) {
    fun show(onSearchClick: (View) -> Unit, onTalkClick: (View) -> Unit, onClose: () -> Unit) {
        val anchor = View(context)
        AlertDialog.Builder(context)
            .setMessage(R.string.hs_beacon_cant_find)
            .setPositiveButton(R.string.hs_beacon_contact_us) { _, _ -> onTalkClick(anchor) }
            .setNegativeButton(R.string.hs_beacon_search_hint) { _, _ -> onSearchClick(anchor) }
            .setOnDismissListener { onClose() }
            .show()
    }
}
