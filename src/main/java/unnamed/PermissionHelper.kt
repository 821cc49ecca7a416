package unnamed

import android.os.Build

/**
 * Whether dangerous permissions are granted at run time (Android 6 and later) rather than at install.
 */
object PermissionHelper {
    fun needsRuntimePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
