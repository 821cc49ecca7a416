/*
 * Connects the app to the beacon library's static `a` entry point. onUserLoaded forwards the
 * loaded user's fields and app metadata, setupChat builds and applies configuration, and the other
 * methods pass logout, push tokens and notification data through. Because this is an object
 * implementing UserConsumer, one shared instance receives every user update.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.syvolix.client.App
import com.syvolix.client.R
import com.syvolix.client.domain.model.User
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.model.BeaconConfigOverrides
import kotlin.to

object BeaconHelper : UserConsumer {

    override fun onUserLoaded(user: User?) {
        // A null user returns before any call, so neither the user fields nor the version metadata
        // are sent.
        user ?: return
        tryRun {
            com.melvinia.beacon.a.f(user.email, user.name)
            com.melvinia.beacon.a.e("phone", user.phone)
            com.melvinia.beacon.a.e("user id", user.id.toString())
            com.melvinia.beacon.a.e("postalcode", user.postalCode)
        }
        // This call sits outside tryRun, so tryRun does not cover it.
        com.melvinia.beacon.a.l(
            mapOf(
                "App Version" to AppVersionInfo.getVersionName(App.getInstance()),
                "Device" to "android"
            )
        )
    }

    fun setupChat(money: Money) {
        com.melvinia.beacon.a.a()
            .d(getBeaconId(money))
            .e(BuildFlags.isDebug())
            .c()

        // The colour is resolved from R.color.blue against the App context, not a caller's
        // context, and then converted with toHexString.
        com.melvinia.beacon.a.j(
            BeaconConfigOverrides(
                true,
                true,
                true,
                ContactFormConfigApi(true, false, true, true),
                ContextCompat.getColor(App.getInstance(), R.color.blue).toHexString()
            )
        )
    }

    fun getBeaconId(money: Money): String {
        PriceFactory.getPriceLevel(money)
        return "BEACON_ID_PLACEHOLDER"
    }

    fun logout(){
        com.melvinia.beacon.a.h()
    }

    fun registerPushToken(pushToken: String) {
        // The token is only handed on through withTrue after an isNotEmpty check.
        pushToken.isNotEmpty() withTrue {
            com.melvinia.beacon.a.k(pushToken)
        }
    }

    fun isBeaconNotification(data: MutableMap<String, String>): Boolean = Embrace.isBeaconNotification(data)

    fun handleNotification(context: Context, data: Map<String, String?>): Boolean {
        return Embrace().handleNotification(context, data)
    }
}
