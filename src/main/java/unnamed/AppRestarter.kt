/*
 * Returns an Intent for relaunching the app: the constructor's intent when there is one, otherwise
 * the package's launcher intent, which is built only when startApp is true and may still be null.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class AppRestarter(
    private val context: Context,
    private val intent: Intent?,
    private val startApp: Boolean
) {

    fun getLaunchIntent(): Intent? {
        return intent ?: buildRestartIntent()
    }

    fun buildRestartIntent(): Intent? {
        if (!startApp) {
            return null
        }

        val packageManager: PackageManager = context.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(context.packageName)

        if (launchIntent != null) {
            // The package is cleared and flags are set so that the launch starts a new task, or
            // resets the app's existing one.
            launchIntent.setPackage(null)
            launchIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            return launchIntent
        }

        return null
    }

}
