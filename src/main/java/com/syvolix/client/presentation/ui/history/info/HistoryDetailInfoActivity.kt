/*
 * Shows the detail screen for one history cart: the destination arguments come from the launching
 * intent, and the Compose screen gets that cart plus a back action that finishes the activity.
 */
package com.syvolix.client.presentation.ui.history.info

import android.os.Bundle
import androidx.activity.compose.setContent
import com.syvolix.client.presentation.base.BaseActivity
import unnamed.HistoryDetailInfoDestination
import unnamed.HistoryDetailInfoScreen

class HistoryDetailInfoActivity : BaseActivity() {

    /**
     * Parsed on first use, which is during composition, when the intent is already set.
     */
    private val args: HistoryDetailInfoDestination by lazy {
        HistoryDetailInfoDestination.fromIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HistoryDetailInfoScreen(
                onBack = { finish() },
                cart = args.cart
            )
        }
    }

}
