package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.domain.model.CountryPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The phone country picker's presenter on the country list of the phone rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryPhonePresenterTest {
    private var shown: List<CountryPhone> = emptyList()

    private val view = object : CountryPhonePresenter.CountryPhoneView {
        override fun showItems(items: CountryPhonePresenter.LoadedCountryPhones) { shown = items.list }
        override fun renderState(state: LoadState) {}
        override fun message(message: String) {}
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
    }

    @Test
    fun countriesAreFoundByNameOrCallingCode() {
        val presenter = CountryPhonePresenter(GetCountryPhone(ThreadPoolTaskExecutor(), MainThreadExecutor))
        presenter.bind(CountryPhoneFilter(), view)
        val end = System.currentTimeMillis() + 10_000
        while (shown.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(shown.size > 200)

        presenter.search("germ")
        assertEquals(listOf("DE" to "+49"), shown.map { it.country to it.phoneCodeDisplay })
        presenter.search("+48")
        assertEquals(listOf("PL"), shown.map { it.country })
    }
}
