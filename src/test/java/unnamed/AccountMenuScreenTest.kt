package unnamed

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
