package unnamed

import android.content.SharedPreferences

/**
 * Reads [key] as the type of [default] (String, Int, Boolean, Long or Float), or [default] when the
 * key is not stored.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.readValue(key: String, default: T): T = when (default) {
    is String -> getString(key, default)
    is Int -> getInt(key, default)
    is Boolean -> getBoolean(key, default)
    is Long -> getLong(key, default)
    is Float -> getFloat(key, default)
    else -> throw IllegalArgumentException("Unsupported preference type for $key")
} as T

fun SharedPreferences.readString(key: String, default: String): String = getString(key, default) ?: default

/**
 * Stores the value under the key, by its type (String, Int, Boolean, Long or Float); null removes it.
 */
fun <T> SharedPreferences.writeValue(entry: Pair<String, T>) = edit().apply {
    val (key, value) = entry
    when (value) {
        null -> remove(key)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    }
}.apply()

fun SharedPreferences.write(entry: Pair<String, Any?>) = writeValue(entry)
