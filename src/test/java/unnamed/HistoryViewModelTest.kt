/*
 * Starts a private stub Backend, then builds AppPreferences pointing at it, RetrofitApiImpl, a
 * session and a login, all under HistoryViewModel over CartRepository. loadNextPage loads in the
 * background, and the test polls up to 10 seconds while uiState says loading, idling the main
 * looper between checks. The state must then have no error, hold the carts newest first, and carry
 * each cart's company.
 */
package unnamed

import android.app.Application
import android.os.Looper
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

/** The order history: the signed-in user's past carts come from the backend, paged, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryViewModelTest {
    private val backend = Backend()

    @Before
    fun setUp() = backend.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFirstPageListsThePastCartsNewestFirst() {
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        // orEmpty stores an empty token if the backend gives no session.
        settings.token = api.getSession("device-1").orEmpty()
        api.login("ana.nowak@shop.example", "secret1")
        val viewModel = HistoryViewModel(CartRepository(api, settings))

        viewModel.loadNextPage()
        val end = System.currentTimeMillis() + 10_000
        // The loop stops at the 10 second deadline even if loading has not finished, and the
        // assertions then run on whatever state exists.
        while (viewModel.uiState.value.isLoading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.uiState.value
        assertEquals("", state.errorMessage)
        // Flattening the date groups must keep the newest-first order across dates.
        assertEquals(listOf("hc-3", "hc-2", "hc-1"), state.carts.groupByDate().values.flatten().map { it.uuid })
        assertEquals("Corner Shop", state.carts.first { it.uuid == "hc-2" }.company.name)
    }
}
