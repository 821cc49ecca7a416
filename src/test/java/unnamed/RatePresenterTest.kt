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

/** Rating an order: the shopper, then the driver, each with the badges chosen; the backend stores both. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatePresenterTest {
    private val backend = Backend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun shopperAndDriverRatingsWithBadgesAreStored() {
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        val executor = ThreadPoolTaskExecutor()
        val events = mutableListOf<RatePresenter.RateEvent>()
        val view = object : RatePresenter.RateView {
            override fun send(event: RatePresenter.RateEvent): Unit? = Unit.also { events += event }
            override fun renderState(state: LoadState) = Unit
            override fun finish() = Unit
            override fun message(message: String) = Unit
            override fun showNetworkError() = Unit
            override fun showErrorDialog() = Unit
            override fun navigate(to: HistoryNavigator.() -> Unit) = Unit
            override fun trackEvent(event: AnalyticsEvent) = Unit
            override fun trackScreen(screen: ScreenRoute) = Unit
        }
        val presenter = RatePresenter(CartLoader(executor, CartRepository(api, settings), MainThreadExecutor),
            GetRatingOptions(executor, api, MainThreadExecutor), RateWorkers(executor, api, MainThreadExecutor), settings)
        fun awaitWorker(count: Int): RatePresenter.RateEvent.WorkerRated {
            val end = System.currentTimeMillis() + 10_000
            while (events.filterIsInstance<RatePresenter.RateEvent.WorkerRated>().size < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return events.filterIsInstance<RatePresenter.RateEvent.WorkerRated>()[count - 1]
        }

        presenter.bind(CartWorkerState(5, Cart(uuid = "hc-1")), view)
        val shopper = awaitWorker(1)
        presenter.submitRating(4, shopper.ratingOptions.first().badges.take(1).onEach { it.selected = true }, "Kind", false)
        val driver = awaitWorker(2)
        presenter.submitRating(5, emptyList(), "", false)
        val end = System.currentTimeMillis() + 10_000
        while (backend.list("ratings").size() < 2 && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(listOf(31, 32), listOf(shopper.worker.id, driver.worker.id))
        assertEquals("[{\"cart_uuid\":\"hc-1\",\"shopper_id\":31,\"rating\":4,\"rating_badges_ids\":[1],\"note\":\"Kind\"}," +
            "{\"cart_uuid\":\"hc-1\",\"shopper_id\":32,\"rating\":5,\"rating_badges_ids\":[],\"note\":\"\"}]", backend.list("ratings").toString())
    }
}
