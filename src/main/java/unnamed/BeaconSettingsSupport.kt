package unnamed

import android.content.SharedPreferences
import android.util.Patterns
import com.melvinia.beacon.internal.core.model.SdkVersion
import com.melvinia.beacon.internal.core.model.invalidBeacon
import java.util.UUID

/**
 * The stored string, or "" when there is none.
 */
fun SharedPreferences.getStringPref(key: String): String = getString(key, "") ?: ""

fun SharedPreferences.getStringPrefOrDefault(key: String, default: String): String = getString(key, default) ?: default

object EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}

class UuidIdGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}

/**
 * Checks the special user attributes before they are stored.
 */
interface SpecialAttributesValidator

object SpecialAttributeValidators {
    fun defaults(): SpecialAttributesValidator = object : SpecialAttributesValidator {}
}

/**
 * Called once when a newer SDK version finds data stored by an older one.
 */
fun interface SdkUpgradeCallback {
    fun onSdkUpgrade(datastore: BeaconDatastore)
}

/**
 * Drops the stored config, so the next start fetches it in the new version's form.
 */
class DefaultSdkUpgradeCallback : SdkUpgradeCallback {
    override fun onSdkUpgrade(datastore: BeaconDatastore) = datastore.setConfig(invalidBeacon)
}

object SdkVersionChecker {
    /**
     * Runs [onUpgrade] when [current] is a higher dotted version than [stored].
     */
    fun checkUpgrade(stored: SdkVersion, current: SdkVersion, onUpgrade: () -> Unit) {
        val old = stored.value.split('.').map { it.toIntOrNull() ?: 0 }
        val new = current.value.split('.').map { it.toIntOrNull() ?: 0 }
        val diff = (0 until maxOf(old.size, new.size)).map { new.getOrElse(it) { 0 } - old.getOrElse(it) { 0 } }
        if ((diff.firstOrNull { it != 0 } ?: 0) > 0) onUpgrade()
    }
}
