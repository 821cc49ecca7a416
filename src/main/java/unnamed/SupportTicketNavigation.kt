package unnamed

import android.content.Context
import android.content.Intent
import com.melvinia.beacon.ui.BeaconActivity

/** A support ticket: the help centre, whose contact form sends it; [source] is where it was asked from. */
class SupportTicketNavigation(val source: NavigationDestination) : Destination {
    override fun intent(context: Context) = Intent(context, BeaconActivity::class.java)
}
