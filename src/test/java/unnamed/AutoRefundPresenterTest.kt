package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Backend

/** Choosing a refund: the backend stores it on the incident and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoRefundPresenterTest {
    private val backend = Backend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theRefundChoiceIsStoredOnTheIncident() {
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        var finished = false
        val view = object : AutoRefundPresenter.AutoRefundView {
            override fun renderState(state: LoadState) = Unit
            override fun finish() { finished = true }
            override fun message(message: String) = Unit
            override fun showNetworkError() = Unit
            override fun showErrorDialog() = Unit
            override fun navigate(to: HistoryNavigator.() -> Unit) = Unit
        }
        val presenter = AutoRefundPresenter(ThreadPoolTaskExecutor(), api, MainThreadExecutor)

        presenter.bind(AutoRefundModel(Cart(uuid = "hc-1")), view)
        presenter.refund(Incident.RefundType.CARD, 2)
        val end = System.currentTimeMillis() + 10_000
        while (!finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, finished)
        assertEquals("card", backend.find("issue_tickets", "id", 2)!!.get("refund_type").asString)
    }
}
