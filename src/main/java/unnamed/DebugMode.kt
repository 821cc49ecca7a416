package unnamed

import android.content.pm.ApplicationInfo
import com.syvolix.client.App

/** Whether this is a debug build (the manifest's android:debuggable) or debug mode was switched on. */
fun isDebugMode(): Boolean = DebugSettings.instance.enabled || App.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
