/*
 * A destination that opens the wallet screen: createIntent builds an explicit Intent for
 * WalletActivity from the given context, with no extras.
 */
package unnamed

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.syvolix.client.presentation.ui.wallet.WalletActivity

@StabilityInferred(parameters = 0)
object WalletIntentFactory : Destination {
    override fun createIntent(context: Context): Intent {
        return Intent(context, WalletActivity::class.java)
    }
}
