package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingNoPostalCodeActivity
import com.syvolix.client.presentation.ui.picker.CompanyPickerActivity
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
import java.lang.reflect.Proxy

/** Onboarding presenters on the real use cases and HTTP client against the stub backend: coverage, store list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {
    private val backend = Backend()
    private lateinit var settings: AppPreferences
    private lateinit var api: ShopService
    private val executor = ThreadPoolTaskExecutor()
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        backend.start()
        settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
    }

    @After
    fun tearDown() = backend.stop()

    /** A view of [type] that records each call, and each navigation as "nav.<method>(args)". */
    private inline fun <reified T> recordingView(): T = recorder(T::class.java, "") as T

    private fun recorder(type: Class<*>, prefix: String): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        if (method.name == "navigate") (args[0] as HistoryNavigator.() -> Unit)(recorder(HistoryNavigator::class.java, "nav.") as HistoryNavigator)
        else calls += prefix + method.name + args.orEmpty().joinToString(",", "(", ")")
        null
    }

    private fun awaitCall(prefix: String): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no $prefix in $calls")
    }

    private fun postalCodePresenter() = PostalCodePresenter(SetPostalCodeUseCase(executor, api, MainThreadExecutor), settings)
        .apply { bind(view = recordingView<PostalCodePresenter.PostalCodeView>()) }

    @Test
    fun aCoveredPostalCodeOpensTheStorePickerAndAnUncoveredOneTheSignUp() {
        val presenter = postalCodePresenter()

        presenter.onPostalCodeEntered("00-950")
        assertEquals("nav.openCompany(ONBOARDING)", awaitCall("nav."))
        assertEquals("warszawa", settings.city)

        calls.clear()
        presenter.onPostalCodeEntered("99-999")
        assertEquals("nav.showPostalCodeMessage(99-999,We don't deliver to 99-999 yet)", awaitCall("nav."))
        assertEquals(OnboardingNoPostalCodeActivity::class.java.name,
            OnboardingNoPostalCodeArgs("99-999", "").toIntent(RuntimeEnvironment.getApplication()).component?.className)
    }

    @Test
    fun theStorePickerListsTheStoresOfThePostalCode() {
        settings.postalCode = "30-001"
        val orders = OrderRepository(api, Cache(), Cache(), settings)
        val presenter = ShippingPresenter(GetOrderUseCase(executor, orders, MainThreadExecutor), GetCompaniesUseCase(executor, api, MainThreadExecutor),
            SetPostalCodeUseCase(executor, api, MainThreadExecutor), settings)

        presenter.bind(CompanyCartState(source = PickerArgs(NavigationDestination.ONBOARDING).source), recordingView<ShippingPresenter.ShippingView>())

        awaitCall("setState(CONTENT)")
        assertEquals(listOf("Corner Shop"), presenter.model.companies.map { it.name })
        assertEquals(CompanyPickerActivity::class.java.name,
            PickerArgs(NavigationDestination.ONBOARDING).toIntent(RuntimeEnvironment.getApplication()).component?.className)
    }
}
