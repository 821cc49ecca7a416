/*
 * Checks and requests a fixed set of two permissions, camera and external-storage writes.
 * hasRequiredPermissions passes when runtime permissions are not needed or every one in the set is
 * granted. hasDeniedPermission is true if any one is denied. requestPermissions asks for the whole
 * set under the caller's request code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

private val DANGEROUS_PERMISSIONS = setOf(
    android.Manifest.permission.CAMERA,
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun Context.hasDeniedPermission(): Boolean {
    return DANGEROUS_PERMISSIONS.any { isPermissionDenied(it) }
}

fun Context.hasPermissions(permissions: Set<String>): Boolean {
    // Short-circuits: when runtime checks are not needed, no permission is queried at all, and an
    // empty set also yields true.
    return !PermissionHelper.needsRuntimePermission() ||
        permissions.all { isPermissionGranted(it) }
}

fun Activity.requestPermissions(requestCode: Int) {
    ActivityCompat.requestPermissions(
        asActivity(),
        DANGEROUS_PERMISSIONS.toTypedArray(),
        requestCode
    )
}

private fun Context.isPermissionDenied(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_DENIED
}

private fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) ==
        PackageManager.PERMISSION_GRANTED
}

fun Context.hasRequiredPermissions(): Boolean {
    return hasPermissions(DANGEROUS_PERMISSIONS)
}
