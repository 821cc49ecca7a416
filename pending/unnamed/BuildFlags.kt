package unnamed

import android.content.pm.ApplicationInfo
import com.syvolix.client.App

/**
 * How the running app was built: a debuggable build counts as a debug one.
 */
object BuildFlags {
    fun isDebug(): Boolean = (App.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
