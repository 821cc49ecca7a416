package unnamed

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Backend
import unnamed.InvoiceInfoPresenter.InvoiceInfoState

/** The invoice data presenter through its tasks and the HTTP client to the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactInfoPresentersTest {
    private val backend = Backend()
    private val executor = ThreadPoolTaskExecutor()
    private lateinit var settings: AppSettings
    private lateinit var repository: UserRepository2
    private val seen = mutableListOf<String>()

    /** What both screens' views share: states, closing and messages are recorded by name. */
    private open inner class RecordingView : BaseView, LoadingView, ErrorBaseView {
        override fun renderState(state: LoadState) { seen.add("state:$state") }
        fun finish() { seen.add("finish") }
        override fun message(message: String) { seen.add("message:$message") }
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
    }

    private val invoiceView = object : RecordingView(), InvoiceInfoPresenter.InvoiceInfoView {
        override fun send(event: InvoiceInfoState) = seen.add(when (event) {
            is InvoiceInfoState.Loaded -> "invoice:${event.invoiceInformation.name}/${event.invoiceInformation.tin}"
            else -> event.javaClass.simpleName
        }).let { }
    }

    @Before
    fun setUp() {
        backend.start()
        settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        repository = UserRepository2(api, Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache())
    }

    @After
    fun tearDown() = backend.stop()

    private fun user(): JsonObject = backend.find("users", "id", backend.sessions.getValue(settings.token).get("user_id"))!!

    private fun awaitSeen(entry: String) {
        val end = System.currentTimeMillis() + 10_000
        while (entry !in seen && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("$entry in $seen", entry in seen)
    }

    @Test
    fun invoiceDataIsStoredAndShownAgain() {
        val presenter = InvoiceInfoPresenter(UserFetchTask(executor, repository, MainThreadExecutor), InvoiceUserTask(executor, repository, MainThreadExecutor))
        presenter.bind(view = invoiceView)

        presenter.submit("PL", "Nowak sp. z o.o.", "", "Marszałkowska 1", "", "00-950", "Warszawa")
        assertEquals("TinError", seen.last())
        presenter.submit("PL", "Nowak sp. z o.o.", "5260001246", "Marszałkowska 1", "", "00-950", "Warszawa")
        awaitSeen("finish")
        presenter.start(true)
        awaitSeen("invoice:Nowak sp. z o.o./5260001246")

        assertEquals("Marszałkowska 1, , 00-950, Warszawa, PL", user().getAsJsonObject("invoice_data").get("address").asString)
    }
}
