package unnamed

import android.content.pm.ApplicationInfo
import com.syvolix.client.App

/** Whether this is a debug build (the manifest's android:debuggable). */
fun isDebugMode(): Boolean = App.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
