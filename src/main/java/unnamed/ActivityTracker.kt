/*
 * Keeps the simple class name of whichever activity is currently resumed, in one process-wide
 * object that only updates once registered as application lifecycle callbacks. Resume writes the
 * name and pause clears it, so it reads empty between activities.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    
    private var _currentActivity: String = ""
    val currentActivity: String
        get() = _currentActivity
    
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }
    
    override fun onActivityStarted(activity: Activity) {
    }
    
    override fun onActivityResumed(activity: Activity) {
        _currentActivity = activity.javaClass.simpleName
    }
    
    override fun onActivityPaused(activity: Activity) {
        // When one activity replaces another, this pause clears the old name before the next
        // resume writes the new one.
        _currentActivity = ""
    }
    
    override fun onActivityStopped(activity: Activity) {
    }
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    
    override fun onActivityDestroyed(activity: Activity) {
    }
}
