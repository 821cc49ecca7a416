package unnamed

import android.app.Application
import android.os.Looper
import com.rennevio.chat.stream.StreamChatProvider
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
import java.lang.reflect.Proxy

/** Account presenters on the real tasks, repository and HTTP client against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    private val backend = Backend()
    private lateinit var settings: AppPreferences
    private lateinit var api: ShopService
    private lateinit var users: UserRepository2
    private val executor = ThreadPoolTaskExecutor()
    private val ui = MainThreadExecutor
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        backend.start()
        settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        users = UserRepository2(api, Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache())
    }

    @After
    fun tearDown() = backend.stop()

    private inline fun <reified T> recordingView(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name + args.orEmpty().joinToString(",", "(", ")")
        null
    } as T

    private fun awaitCall(prefix: String): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no $prefix in $calls")
    }

    private val chatLogin get() = LoginTask(executor, StreamChatProvider(RuntimeEnvironment.getApplication(), isDev = false), ui)

    /** Registers Ana and sets her password from the validation link the server made. */
    private fun register(): String {
        val presenter = SignUpPresenter(UserUpdater(executor, users, ui), chatLogin, PhoneNumberFormatter, settings)
        presenter.bind(view = recordingView<SignUpPresenter.SignUpView>())
        presenter.register("Ana", "ana@example.pl", PhoneNumber("PL", "601 234 567"), terms = true)
        awaitCall("onUserCreated")
        val hash = backend.find("users", "email", "ana@example.pl")!!.get("hash").asString
        api.verifyAccount("secret1", hash)
        calls.clear()
        return hash
    }

    @Test
    fun recoveryOfAPasswordReachesTheServer() {
        val presenter = RecoverPasswordPresenter(SendEmailTask(executor, users, ui))
        presenter.bind(view = recordingView<RecoverPasswordPresenter.View>())
        presenter.requestPasswordReset("nobody")
        assertTrue(calls.single().startsWith("onEvent("))
        register()

        presenter.requestPasswordReset("ana@example.pl")

        assertEquals("setEmail(ana@example.pl)", awaitCall("setEmail"))
        assertTrue(backend.find("users", "email", "ana@example.pl")!!.has("hash"))
    }

    @Test
    fun thePasswordChangesOnlyWithTheRightOldOne() {
        register()
        val presenter = ChangePasswordViewModel(ChangePasswordTask(executor, users, ui))
        presenter.bind(view = recordingView<ChangePasswordViewModel.View>())

        presenter.submit("wrong", "secret2", "secret2")
        assertEquals("message(wrong password)", awaitCall("message"))
        presenter.submit("secret1", "secret2", "secret2")

        awaitCall("finish")
        assertEquals("secret2", backend.find("users", "email", "ana@example.pl")!!.get("password").asString)
    }
}
