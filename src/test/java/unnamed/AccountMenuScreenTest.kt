/*
 * Opens the account menu fragment through StartDriver with a session token that UserRepository2,
 * taken from Koin's GlobalContext, gets for a named device. Each test adjusts the stub backend's
 * user before the menu loads. The first test reads the greeting and the coupon row, taps rows to
 * see which activity starts, and ends on the logout dialog. The second ties the session to user 1
 * and finds that user's canceled order card among the past orders. JUnit makes a new instance per
 * test, so each test gets its own driver, which tearDown stops.
 */
package unnamed

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.presentation.ui.account.password.ChangePasswordActivity
import com.syvolix.client.presentation.ui.history.info.HistoryDetailInfoActivity
import com.syvolix.client.presentation.ui.settings.contactinfo.ContactInfoActivity
import com.syvolix.client.presentation.ui.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServers

/** The account menu as a returning user opens it from the main screen's root category, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun theMenuGreetsTheUserShowsTheirCouponAndOpensItsRows() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        // The stored name has two words, but the greeting below shows only the first.
        StubServers.backend.find("users", "id", StubServers.backend.sessions.getValue(driver.preferences.token)["user_id"].asInt)!!
            .addProperty("name", "Ann Lee")
        val menu = driver.openAccountMenu().requireView()
        fun text(id: Int) = menu.findViewById<TextView>(id).text.toString()
        // Robolectric's nextStartedActivity removes the activity it returns, so each call sees
        // only the activity started by its own tap.
        fun open(row: Int): String {
            menu.findViewById<TextView>(row).performClick()
            return shadowOf(driver.app).nextStartedActivity.component!!.className
        }

        assertTrue(driver.await { text(R.id.greeting_text) == "Hi, Ann" })
        assertEquals("Pending coupons · €15.50", text(R.id.logout_card))
        assertEquals(ContactInfoActivity::class.java.name, open(R.id.edit_container))
        // The user has no live order: the coupon row opens the wallet all the same.
        assertEquals(WalletActivity::class.java.name, open(R.id.logout_card))
        assertEquals(ChangePasswordActivity::class.java.name, open(R.id.logout_container))
        // orders_lover is the row that opens the logout confirmation dialog.
        menu.findViewById<TextView>(R.id.orders_lover).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Log out?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun thePastOrdersShowAsCardsWithTheirTotalOrStatusAndATapOpensTheOrder() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-history")
        // Points the session at user 1, whose order history comes from the backend's data.
        StubServers.backend.sessions[driver.preferences.token]!!.addProperty("user_id", 1)
        val orders = driver.openAccountMenu().requireView().findViewById<RecyclerView>(R.id.past_orders)
        // Waits for more than one card to load before searching.
        assertTrue(driver.await { orders.adapter!!.itemCount > 1 })
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling
        // and idling first gives the row a holder that the binding can wrap.
        fun card(position: Int) = orders.run { scrollToPosition(position); driver.idle(); ItemCartBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView) }

        // Other tests may add orders of user 1 before this one: the canceled order of the data file is the 12.00 one.
        val canceled = (0 until orders.adapter!!.itemCount - 1).first { card(it).totalView.text == "€12.00" }
        assertEquals("Your order was canceled", card(canceled).dateView.text.toString())
        card(canceled).root.performClick()
        assertEquals(HistoryDetailInfoActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component!!.className)
    }
}
