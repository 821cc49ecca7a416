package unnamed

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.syvolix.client.R

/**
 * Wires a screen's toolbar (the view with id toolbar): its navigation button goes back.
 */
object ToolbarUtils {
    fun setupToolbar(activity: Activity) {
        activity.findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener { activity.onBackPressed() }
    }

    fun attachToolbar(activity: Activity, view: View) {
        view.findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener { activity.onBackPressed() }
    }
}
