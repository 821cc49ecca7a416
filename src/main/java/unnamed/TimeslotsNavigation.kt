/*
 * Destination that opens TimeslotsActivity for an order, storing the order UUID as an Intent extra
 * and reading it back.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.timeslots.TimeslotsActivity

class TimeslotsNavigation(val orderUuid: String) : Destination {

    companion object {
        private const val EXTRA_ORDER_UUID = "EXTRA_ORDER_UUID"

        /**
         * A missing extra gives an empty orderUuid instead of null.
         */
        fun fromIntent(intent: Intent) = TimeslotsNavigation(
            intent.getStringExtra(EXTRA_ORDER_UUID) ?: ""
        )
    }

    override fun createIntent(context: Context): Intent = Intent(context, TimeslotsActivity::class.java).withExtras(
        EXTRA_ORDER_UUID to orderUuid
    )
}
