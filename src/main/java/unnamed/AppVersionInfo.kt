/*
 * Reads this app's own PackageInfo from PackageManager and turns it into a version name, a version
 * code and a text block naming version, locale language and device. Each public call looks the
 * package up again. A failed lookup is logged and yields null, so callers get a fallback value
 * instead of an exception.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

object AppVersionInfo {

  /**
   * The string ends with three line breaks, which leaves two blank lines after the device line.
   */
  fun getDeviceInfo(context: Context) =
    "Version: ${getVersionName(context)} ${Locale.getDefault().displayLanguage}\n" +
        "Device: ${Build.BRAND} ${Build.DEVICE} ${Build.VERSION.RELEASE}\n\n\n"

  private fun getPackageInfo(context: Context): PackageInfo? {
    val packageManager = context.packageManager
    var packageInfo: PackageInfo? = null
    try {
      packageInfo = packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
      DevLog.info("Exception trying to get package info: ${e.message}")
    }

    return packageInfo
  }

  fun getVersionName(context: Context): String {
    val packageInfo: PackageInfo? = getPackageInfo(context)

    return packageInfo?.versionName ?: "Unknown"
  }

  fun getVersionCode(context: Context): Int {
    val packageInfo: PackageInfo? = getPackageInfo(context)
    return packageInfo?.versionCode.orZero()
  }

}
