package com.syvolix.client.presentation.ui.account

import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.CountryPhone
import com.syvolix.client.presentation.components.PhoneInputView
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity.Companion.Destination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.DeepLinkType
import unnamed.LoginOrRegisterDestination
import unnamed.NewPasswordDeepLink
import unnamed.ProgressButton
import unnamed.UserRepository2
import unnamed.WebPage

/** The account screens from their real intents, through App, DI and HTTP to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun aValidationLinkSetsThePasswordAndSignsTheUserIn() {
        val user = JsonObject().apply { addProperty("id", 77); addProperty("email", "eva@example.pl"); addProperty("hash", "link-1") }
        StubServers.backend.list("users").add(user)
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val screen = driver.open(NewPasswordDeepLink("link-1", DeepLinkType.ACCOUNT_VALIDATION).toIntent(driver.app))
        assertEquals(screen.getString(R.string.title_reset_pass_validation), screen.findViewById<Toolbar>(R.id.toolbar).title)
        val password = screen.findViewById<TextInputLayout>(R.id.input_new_password_layout)
        val repeat = screen.findViewById<TextInputLayout>(R.id.input_repeat_new_password_layout)
        val submit = screen.findViewById<ProgressButton<*>>(R.id.submit_button).action
        password.editText!!.setText("secret1")
        repeat.editText!!.setText("secret2")
        submit.performClick()
        assertEquals(screen.getString(R.string.not_matching_passwords), repeat.error)

        repeat.editText!!.setText("secret1")
        submit.performClick()

        assertTrue(driver.await { screen.isFinishing })
        assertEquals("secret1", user.get("password").asString)
        assertEquals("eva@example.pl", driver.preferences.email)
    }

    @Test
    fun aUserLogsInWithTheRightPasswordAfterTheCodesErrorAndTheServersRefusal() {
        StubServers.backend.list("users").add(JsonObject().apply {
            addProperty("id", 78); addProperty("email", "eva@example.pl"); addProperty("password", "secret1"); addProperty("gdpr", true)
        })
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val screen = driver.open(LoginOrRegisterDestination(Destination.LOGIN, false).toIntent(driver.app))
        val email = screen.findViewById<TextInputLayout>(R.id.email_layout)
        val password = screen.findViewById<TextInputLayout>(R.id.password_layout)
        val submit = screen.findViewById<ProgressButton<*>>(R.id.login_submit_button).action

        submit.performClick()
        assertEquals(screen.getString(R.string.error_invalid_email), email.error)
        email.editText!!.setText("eva@example.pl")
        password.editText!!.setText("wrong")
        submit.performClick()
        assertTrue(driver.await { ShadowToast.getTextOfLatestToast() == "wrong email or password" })
        assertEquals("", driver.preferences.email)
        password.editText!!.setText("secret1")
        submit.performClick()

        assertTrue(driver.await { driver.preferences.email == "eva@example.pl" })
    }

    @Test
    fun aNewUserRegistersWithConsentAndIsSignedInByTheServersAnswer() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val screen = driver.open(LoginOrRegisterDestination(Destination.REGISTER, false).toIntent(driver.app))
        screen.findViewById<EditText>(R.id.input_register_name).setText("Ana")
        screen.findViewById<EditText>(R.id.input_register_email).setText("ana@example.pl")
        with(screen.findViewById<PhoneInputView>(R.id.register_phone_input)) { setCountryPhone(CountryPhone("PL", "Polska", "", 48)); setPhone("601 234 567") }
        val submit = screen.findViewById<ProgressButton<*>>(R.id.register_submit_button).action

        submit.performClick()
        assertEquals(screen.getString(R.string.register_terms_error), ShadowToast.getTextOfLatestToast())
        screen.findViewById<CheckBox>(R.id.terms_check_box).isChecked = true
        submit.performClick()

        assertTrue(driver.await { driver.preferences.email == "ana@example.pl" })
        val user = StubServers.backend.find("users", "email", "ana@example.pl")!!
        assertEquals("Ana", user.get("name").asString)
        assertTrue(user.get("gdpr").asBoolean)
    }

    @Test
    fun aWebPageOpensItsUrlUnderItsTitle() {
        val screen = driver.open(WebPage("Terms", "https://www.shop.example/legal/terms").toIntent(driver.app))

        assertEquals("Terms", screen.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("https://www.shop.example/legal/terms", shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
