/*
 * Drives the timeslot presenter through real use cases on a thread pool against the stub Backend.
 * setUp opens a session, seeds an order owned by that session's user, and binds the presenter to a
 * view that records state changes, messages and finish as strings in seen. The work runs off the
 * test thread, so the test waits on seen with awaitSeen rather than asserting right after the
 * call.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.syvolix.client.domain.model.Order
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Backend

/** The timeslot screen's presenter through its tasks and the HTTP client to the stub backend: a full timeslot's refusal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeslotSelectionPresenterTest {
    private val backend = Backend()
    private lateinit var presenter: TimeslotSelectionPresenter
    private val seen = mutableListOf<String>()
    private val order = JsonObject()

    private val view = object : TimeslotSelectionPresenter.TimeslotSelectionView {
        override fun setItems(items: TimeslotSelectionPresenter.TimeslotsContent) {}
        // awaitSeen matches "state:ERROR", so LoadState's string form must read ERROR.
        override fun renderState(state: LoadState) { seen.add("state:$state") }
        override fun finish() { seen.add("finish") }
        override fun message(message: String) { seen.add("message:$message") }
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
    }

    @Before
    fun setUp() {
        backend.start()
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        // getValue throws unless getSession created a session for this token. The order copies
        // that session's user_id, so it belongs to the signed-in user, and its uuid matches the
        // order bound below.
        backend.list("orders").add(order.apply { addProperty("uuid", "order-1"); add("user_id", backend.sessions.getValue(settings.token).get("user_id")) })
        val executor = ThreadPoolTaskExecutor()
        val repository = OrderRepository(api, Cache(), Cache(), settings)
        presenter = TimeslotSelectionPresenter(GetOrderUseCase(executor, repository, MainThreadExecutor),
            TimeslotLoader(executor, repository, MainThreadExecutor), SelectTimeslotUseCase(executor, repository, MainThreadExecutor), settings)
        // Binding comes last, once the backend holds the order and the presenter is built.
        presenter.bind(OrderTimeslotState(Order(uuid = "order-1")), view)
    }

    @After
    fun tearDown() = backend.stop()

    private fun awaitSeen(entry: String) {
        val end = System.currentTimeMillis() + 10_000
        // Sleeps 10 ms and drains the paused main looper on each pass, since anything posted to it
        // runs only then; gives up after 10 s and fails listing what was seen.
        while (entry !in seen && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("$entry in $seen", entry in seen)
    }

    @Test
    fun aFullTimeslotIsRefusedWithTheServerMessage() {
        presenter.selectTimeslot(com.syvolix.client.domain.model.Timeslot(id = 502))
        awaitSeen("state:ERROR")

        assertTrue("message:this timeslot is full" in seen)
        // A refused timeslot must show the server's message and leave the screen open.
        assertTrue("finish" !in seen)
    }
}
