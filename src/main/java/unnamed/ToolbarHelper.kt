package unnamed

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.syvolix.client.R

/** Gives a toolbar the back arrow, which closes [activity] unless the screen sets its own action. */
object ToolbarHelper {
    fun setupWithFinish(activity: Activity, toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
