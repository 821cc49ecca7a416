package unnamed

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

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
     * Reads pass preference.defaultValue along with the id; writes store the new value under that same
     * id.
     */
    fun <TYPE> preference(preference: Identifiable<TYPE>): ReadWriteProperty<Any, TYPE> {
        return object : ReadWriteProperty<Any, TYPE> {
            override fun getValue(thisRef: Any, property: KProperty<*>): TYPE {
                return preferences.readValue(preference.id, preference.defaultValue)
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: TYPE) {
                preferences.writeValue(preference.id to value)
            }
        }
    }
}
