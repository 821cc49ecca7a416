/*
 * Drives OrderNotePresenter through real tasks on a ThreadPoolTaskExecutor, with results posted
 * back through MainThreadExecutor, and an HTTP client to a stub Backend started for each test. The
 * view turns every callback into a string in seen, and awaitSeen polls that list while idling the
 * main looper so the posted results arrive. The test binds an order, waits for content, and asks
 * for the SHOPPER replacement. It then expects a network error, no replacement change, and ERROR
 * as the last state.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.domain.model.ReplacementType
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
import unnamed.OrderNotePresenter.OrderNoteEvent

/** The note screen's presenter through its tasks and the HTTP client to the stub backend: a refused replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderNotePresenterTest {
    private val backend = Backend()
    private lateinit var presenter: OrderNotePresenter
    /**
     * The view's callbacks append to this list in call order, so last() is the latest callback.
     */
    private val seen = mutableListOf<String>()

    private val view = object : OrderNotePresenter.OrderNoteView {
        // The when covers all three event types and maps each to a tag. let { } discards add's
        // Boolean so send returns Unit.
        override fun send(event: OrderNoteEvent) = seen.add(when (event) {
            is OrderNoteEvent.NoteChanged -> "note:${event.note}"
            is OrderNoteEvent.ReplacementChanged -> "replacement:${event.replacement.value}"
            is OrderNoteEvent.LoadingChanged -> "previous:${event.state}"
        }).let { }
        override fun renderState(state: LoadState) { seen.add("state:$state") }
        override fun finish() { seen.add("finish") }
        override fun showNetworkError() { seen.add("network error") }
        override fun showErrorDialog() {}
        override fun message(message: String) {}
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
        // Work runs on pool threads and results come back through the main looper, so the test
        // must idle that looper to see them.
        val executor = ThreadPoolTaskExecutor()
        val repository = OrderRepository(api, Cache(), Cache(), settings)
        presenter = OrderNotePresenter(ReplacementRequestTask(executor, repository, MainThreadExecutor),
            OrderCommand(executor, repository, MainThreadExecutor), GetPreviousNotes(executor, repository, MainThreadExecutor), settings)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Checks every 10 ms for up to 10 seconds. On a timeout, the assertion message lists
     * everything seen.
     */
    private fun awaitSeen(entry: String) {
        val end = System.currentTimeMillis() + 10_000
        while (entry !in seen && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("$entry in $seen", entry in seen)
    }

    private fun bind(orderUuid: String) = presenter.bind(
        OrderNoteModel(orderUuid, "", ReplacementType.NOTHING, CheckoutEventParams(orderUuid, 1, "Fresh Market", false)), view)

    @Test
    fun aRefusedReplacementKeepsTheShownOneAndShowsTheError() {
        // For this uuid, the replacement request below ends in showNetworkError.
        bind("someone-elses")
        awaitSeen("state:CONTENT")
        // This request runs only after the content state, so the refusal is not mixed up with the
        // load.
        presenter.changeReplacement(ReplacementType.SHOPPER)
        awaitSeen("network error")

        // The shown replacement is only changed by a successful reply, so no shopper event
        // appears.
        assertTrue("replacement:shopper" !in seen)
        // The error state is the last callback, after the network error.
        assertEquals("state:ERROR", seen.last())
    }
}
