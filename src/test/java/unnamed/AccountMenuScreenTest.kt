package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.presentation.ui.history.info.HistoryDetailInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers

/** The account menu as the router opens it in the main screen's container, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun showsTheUsersPendingCoupons() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        ProfileMenuSheet.show(host, android.R.id.content)
        driver.idle()
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()

        fragment.reload()
        assertTrue(driver.await { host.findViewById<TextView>(R.id.logout_card).text.startsWith("Pending coupons · €") })
    }

    @Test
    fun thePastOrdersShowAsCardsWithTheirTotalOrStatusAndATapOpensTheOrder() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-history")
        StubServers.backend.sessions[driver.preferences.token]!!.addProperty("user_id", 1)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        ProfileMenuSheet.show(host, android.R.id.content)
        driver.idle()
        host.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().reload()
        val orders = host.findViewById<RecyclerView>(R.id.past_orders)
        assertTrue(driver.await { orders.adapter!!.itemCount > 1 })
        fun card(position: Int) = orders.run { scrollToPosition(position); driver.idle(); ItemCartBinding.bind(findViewHolderForAdapterPosition(position)!!.itemView) }

        // Other tests may add orders of user 1 before this one: the canceled order of the data file is the 12.00 one.
        val canceled = (0 until orders.adapter!!.itemCount - 1).first { card(it).totalView.text == "€12.00" }
        assertEquals("Your order was canceled", card(canceled).dateView.text.toString())
        card(canceled).root.performClick()
        assertEquals(HistoryDetailInfoActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component!!.className)
    }
}
