package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.domain.model.Cart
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

/** The incidents of an order: loaded from the backend, newest first, under one header per day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncidentListPresenterTest {
    private val backend = Backend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theIncidentsOfACartAreListedUnderTheirDays() {
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        var shown: List<IncidentListItem>? = null
        val view = object : IncidentListPresenter.IncidentListView {
            override fun setItems(items: IncidentListPresenter.IncidentListItems) { shown = items.items }
            override fun renderState(state: LoadState) = Unit
            override fun message(message: String) = Unit
            override fun showNetworkError() = Unit
            override fun showErrorDialog() = Unit
            override fun navigate(to: HistoryNavigator.() -> Unit) = Unit
        }
        val presenter = IncidentListPresenter(GetIncidentsUseCase(ThreadPoolTaskExecutor(), api, MainThreadExecutor))

        presenter.bind(IncidentListModel(Cart(uuid = "hc-1")), view)
        presenter.load()
        val end = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("HEADER_INCIDENT", "INCIDENT", "HEADER_INCIDENT", "INCIDENT"),
            shown!!.map { IncidentListItem.ItemKind.values()[it.type].name })
        assertEquals(listOf("INC-2", "INC-1"), shown!!.filterIsInstance<IncidentListItem.IncidentWrapper>().map { it.incident.code })
    }
}
