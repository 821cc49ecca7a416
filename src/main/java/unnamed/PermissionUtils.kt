package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The permissions taking an incident picture needs (the camera) and their request. */
object PermissionUtils {
    private val required = arrayOf(Manifest.permission.CAMERA)

    fun hasRequiredPermissions(activity: Activity) =
        required.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    fun hasDeniedPermission(activity: Activity) = !hasRequiredPermissions(activity)

    fun requestPermissions(activity: Activity, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, required, requestCode)
}
