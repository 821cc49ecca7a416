package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** Whether the device can reach the internet. */
data class ConnectionState(val isConnected: Boolean = false)

/** An Android API level; supported when the device runs it or a later one. */
class ApiLevel(private val level: Int) {
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= level
}

/** Platform features by the API level that brings them. */
enum class Features(val version: ApiLevel) {
    SDK_Q(ApiLevel(Build.VERSION_CODES.Q))
}

/** The tag of the SDK's log lines: [CHAT], or a name of its own ([tagOf]). */
class LogTag(private val name: String) {
    override fun toString() = name

    companion object {
        val CHAT = LogTag("CHAT")
    }
}

/** Whether the app holds a permission. */
class PermissionsManager(private val context: Context) {
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** The state flow, read-only, with its current value. */
fun <T> MutableStateFlow<T>.asStateFlow(): ValueHolder<T> = object : ValueHolder<T>, SharedFlow<T> by this {
    override val value: T
        get() = this@asStateFlow.value
}
