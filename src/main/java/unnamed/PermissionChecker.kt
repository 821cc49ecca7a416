/*
 * Reports whether the caller or this app holds a permission, and returns false for a null context
 * or when the check throws, logging the error.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

private val TAG = Logger.logTag("PermissionUtils")

fun Context?.hasPermission(permission: String): Boolean = try {
    this?.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
} catch (t: Throwable) {
    Logger.log(TAG, Priority.E, t) { "Failure checking permission $permission" }
    false
}
