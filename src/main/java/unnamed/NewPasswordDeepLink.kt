/*
 * Carries a hash and a deep-link type to NewPasswordActivity through Intent extras, and fromIntent
 * rebuilds the same object from such an intent.
 */
package unnamed

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.syvolix.client.presentation.ui.account.password.NewPasswordActivity

@StabilityInferred(0)
class NewPasswordDeepLink(
    val hash: String,
    val deepLinkType: DeepLinkType,
) : Destination {
    override fun toIntent(context: Context): Intent {
        // The type is stored by enum name and read back with valueOf, so both ends depend on the
        // DeepLinkType constant names staying the same.
        return Intent(context, NewPasswordActivity::class.java).putExtras(
            EXTRA_HASH to hash,
            EXTRA_PASSWORD_DEEPLINK to deepLinkType.name,
        )
    }

    companion object {
        private const val EXTRA_HASH = "EXTRA_HASH"
        private const val EXTRA_PASSWORD_DEEPLINK = "EXTRA_PASSWORD_DEEPLINK"

        fun fromIntent(intent: Intent): NewPasswordDeepLink {
            // A missing hash becomes an empty string instead of failing.
            val hash = intent.getStringExtra(EXTRA_HASH) ?: ""
            // A missing type throws NullPointerException from !!, and a name that is not a
            // DeepLinkType constant throws IllegalArgumentException from valueOf.
            val passwordDeepLink =
                DeepLinkType.valueOf(intent.getStringExtra(EXTRA_PASSWORD_DEEPLINK)!!)
            return NewPasswordDeepLink(
                hash,
                passwordDeepLink,
            )
        }
    }
}
