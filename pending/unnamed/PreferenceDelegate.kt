package unnamed

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

/**
 * Holds preferences for the application.
 */
abstract class PreferenceDelegate(context: Context) {

    /**
     * The default shared preferences are fetched on first access, not when the delegate is
     * constructed.
     */
    private val preferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    val preferences by preferencesLazy

    /**
     * Reads pass preference.value along with the id; writes store the new value under that same
     * id.
     */
    fun <TYPE> preference(preference: Identifiable<TYPE>): ReadWriteDelegate<Any, TYPE> {
        return object : ReadWriteDelegate<Any, TYPE> {
            override fun getValue(thisRef: Any, property: PropertyDescriptor<*>): TYPE {
                return preferences.readValue(preference.id, preference.value)
            }

            override fun setValue(thisRef: Any, property: PropertyDescriptor<*>, value: TYPE) {
                preferences.writeValue(preference.id to value)
            }
        }
    }
}
