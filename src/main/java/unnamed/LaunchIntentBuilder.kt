package unnamed

import android.content.Context
import android.content.Intent

/** The intent the launcher starts the app with; [newTask] starts it in a task of its own. */
class LaunchIntentBuilder(private val newTask: Boolean) {
    fun build(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}
