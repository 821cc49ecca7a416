/*
 * Holds one app-wide store of boolean toggles in a private preferences file, seeded once with
 * defaults.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Stores boolean toggles in shared preferences.
 */
class ToggleStore private constructor(val prefs: SharedPreferences) {
  companion object {
    lateinit var instance: ToggleStore
    /**
     * Reading instance before create has run throws, so callers can check this first.
     */
    fun isInitialized() = this::instance.isInitialized
    fun create(appContext: Context, predefinedValues: Map<String, Boolean>): ToggleStore {
      val sharedPrefs = appContext.getSharedPreferences("toggle_storage", Context.MODE_PRIVATE).also {
        for ((key, initialValue) in predefinedValues) {
          // A default is written only if the key is missing, so stored values survive later calls.
          if (!it.contains(key)) it.edit().putBoolean(key, initialValue).commit()
        }
      }
      // Each call to create replaces the shared instance.
      instance = ToggleStore(sharedPrefs)
      return instance
    }
  }
}
