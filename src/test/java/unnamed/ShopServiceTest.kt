/*
 * Runs the HTTP client against the stub Backend on a local port. setUp starts the server, points
 * the API URL setting at it, builds the client from those settings and stores the token from
 * getSession in them before any test runs. One test reads companies for a postal code; the other
 * expects a refused email to surface as a BaseError.
 */
package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Backend

/** The HTTP client at the API URL setting: a session token, then calls made with it, and a refusal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopServiceTest {
    private val backend = Backend()
    private lateinit var settings: AppSettings
    private lateinit var api: ShopService

    @Before
    fun setUp() {
        backend.start()
        // url exists only after start() binds a free port, so the server must start first.
        settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun callsCarryTheSessionAndReadTheResponse() {
        val companies = api.getCompanies("00-950")

        assertEquals("warszawa", companies.city)
        assertTrue(companies.companies.isNotEmpty())
    }

    @Test
    fun aRefusalBecomesABaseErrorWithTheServerMessage() {
        try {
            api.setEmail("not-an-email", false)
            fail("the backend refuses the address")
        } catch (error: BaseError) {
            // The stub Backend sends an ApiError as status 200 with code and message fields, so
            // the message is read from the reply body.
            assertEquals("invalid email", error.message)
        }
    }
}
