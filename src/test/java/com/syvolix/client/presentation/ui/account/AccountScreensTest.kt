/*
 * Opens each account screen from the intent its navigator, destination or deep link builds, fills
 * its views and taps its action. Each test then checks the field errors, toasts, finish,
 * preferences or the backend's records. Users are added as objects straight into the backend's
 * users list, and the test keeps the same object to read what the server later changed on it. The
 * backend serves every test of the run, so freeId takes the next unused id. Each test that needs a
 * session fetches one through the app's repository and saves its token before opening a screen.
 */
package com.syvolix.client.presentation.ui.account

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.CountryPhone
import com.syvolix.client.presentation.components.PhoneInputView
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity.Companion.Destination
import com.syvolix.client.presentation.ui.account.password.ChangePasswordActivity
import com.syvolix.client.presentation.ui.account.password.RecoverPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.AboutNavigator
import unnamed.DeepLinkType
import unnamed.LoginOrRegisterDestination
import unnamed.NewPasswordDeepLink
import unnamed.ProgressButton
import unnamed.UserRepository2
import unnamed.WebPage

/** The account screens from their real intents, through App, DI and HTTP to the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountScreensTest {
    /**
     * One driver per test, stopped in tearDown.
     */
    private val driver = StartDriver()

    /**
     * Closes the screens and the Koin container, so each test opens its screens in a fresh app.
     */
    @After
    fun tearDown() = driver.stop()

    @Test
    fun aValidationLinkSetsThePasswordAndSignsTheUserIn() {
        // The user's hash matches the link's, which lets the backend find this user; the same
        // object is read again for its new password.
        val user = JsonObject().apply { addProperty("id", freeId()); addProperty("email", "eva@example.pl"); addProperty("hash", "link-1") }
        StubServers.backend.list("users").add(user)
        // The screen's requests need a session token saved before it opens.
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val screen = driver.open(NewPasswordDeepLink("link-1", DeepLinkType.ACCOUNT_VALIDATION).toIntent(driver.app))
        // The validation link type must put the validation title on the toolbar, not the one for a
        // password reset.
        assertEquals(screen.getString(R.string.title_reset_pass_validation), screen.findViewById<Toolbar>(R.id.toolbar).title)
        val password = screen.findViewById<TextInputLayout>(R.id.input_new_password_layout)
        val repeat = screen.findViewById<TextInputLayout>(R.id.input_repeat_new_password_layout)
        val submit = screen.findViewById<ProgressButton<*>>(R.id.submit_button).action
        // Passwords that do not match must put the mismatch error on the repeat field.
        password.editText!!.setText("secret1")
        repeat.editText!!.setText("secret2")
        submit.performClick()
        assertEquals(screen.getString(R.string.not_matching_passwords), repeat.error)

        // Once they match, the screen must finish, the user object must hold the new password and
        // the email must be saved as signed in.
        repeat.editText!!.setText("secret1")
        submit.performClick()

        assertTrue(driver.await { screen.isFinishing })
        assertEquals("secret1", user.get("password").asString)
        assertEquals("eva@example.pl", driver.preferences.email)
    }

    @Test
    fun aUserLogsInWithTheRightPasswordAfterTheCodesErrorAndTheServersRefusal() {
        // A user with a known password and consent already given.
        StubServers.backend.list("users").add(JsonObject().apply {
            addProperty("id", freeId()); addProperty("email", "eva@example.pl"); addProperty("password", "secret1"); addProperty("gdpr", true)
        })
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val screen = driver.open(LoginOrRegisterDestination(Destination.LOGIN, false).toIntent(driver.app))
        val email = screen.findViewById<TextInputLayout>(R.id.email_layout)
        val password = screen.findViewById<TextInputLayout>(R.id.password_layout)
        val submit = screen.findViewById<ProgressButton<*>>(R.id.login_submit_button).action

        // With the email left empty, the first tap must set the invalid email error on the email
        // field.
        submit.performClick()
        assertEquals(screen.getString(R.string.error_invalid_email), email.error)
        email.editText!!.setText("eva@example.pl")
        // A wrong password must bring the server's refusal as a toast and leave the saved email
        // empty; the right one then signs in.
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
        // A fresh session with no user, so the registration creates one.
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        val screen = driver.open(LoginOrRegisterDestination(Destination.REGISTER, false).toIntent(driver.app))
        screen.findViewById<EditText>(R.id.input_register_name).setText("Ana")
        screen.findViewById<EditText>(R.id.input_register_email).setText("ana@example.pl")
        // Country code 48 with a spaced number, set through the phone view's own setters.
        with(screen.findViewById<PhoneInputView>(R.id.register_phone_input)) { setCountryPhone(CountryPhone("PL", "Polska", "", 48)); setPhone("601 234 567") }
        val submit = screen.findViewById<ProgressButton<*>>(R.id.register_submit_button).action

        // Without the terms box ticked, the tap must show the terms toast; once it is ticked, the
        // server's answer must sign the user in and store the name and consent.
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
        // The title and the URL come from the WebPage intent unchanged.
        val screen = driver.open(WebPage("Terms", "https://www.shop.example/legal/terms").toIntent(driver.app))

        assertEquals("Terms", screen.findViewById<Toolbar>(R.id.toolbar).title)
        // lastLoadedUrl is read from Robolectric's WebView shadow, so the page itself is never
        // fetched.
        assertEquals("https://www.shop.example/legal/terms", shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun theAboutRowsOpenThePrivacyNoticeThePasswordChangeTheirPagesAndTheSupportEmail() {
        // The about screen is built with Compose, so its rows are found and clicked through merged
        // semantics nodes rather than views.
        val about = driver.open(AboutNavigator.toIntent(driver.app))
        assertTrue(driver.composeNodes(about).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Version 1.0" } })
        // The privacy settings row opens a dialog with the consent message instead of a new
        // screen.
        driver.click(about, "Privacy settings")
        assertEquals(about.getString(R.string.gdpr_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Finds a row's destination from the intent it starts: an EXTRA_URL, else the single
        // address of the email intent wrapped in a chooser, else the started screen's class name.
        fun target(row: String): String {
            driver.click(about, row)
            // nextStartedActivity removes the intent from the queue, so each row reads only its
            // own. A row that starts nothing gives null and fails the test.
            val intent = shadowOf(driver.app).nextStartedActivity
            return intent.getStringExtra("EXTRA_URL") ?: intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.single()
                ?: intent.component!!.shortClassName.substringAfterLast('.')
        }

        // The expected destinations line up one for one with the row labels below.
        assertEquals(listOf("ChangePasswordActivity", "support@store.example", "https://www.shop.example/legal/privacy", "https://www.shop.example/legal/terms",
            "https://www.shop.example/legal", "https://www.shop.example/faq", "file:///android_asset/libs.html"),
            listOf("Change password", "Report a problem", "Privacy policy", "Terms of use", "Returns and refunds", "Frequently asked questions", "Licences").map(::target))
        // The licences asset must list Koin among its libraries.
        assertTrue(driver.app.assets.open("libs.html").reader().readText().contains("Koin"))
    }

    /** An id no user of the backend has (each new session's user takes the next one). */
    private fun freeId() = StubServers.backend.list("users").maxOf { it.asJsonObject.get("id").asInt } + 1

    /** A user of the backend (the stub backend serves every test of this run: each test has its own email), signed in on this device when [signedIn]. */
    private fun user(email: String, signedIn: Boolean): JsonObject {
        // freeId gives an unused id. The session's user_id is set only when signedIn, which ties
        // this device's session to the new user.
        val id = freeId()
        val user = JsonObject().apply { addProperty("id", id); addProperty("email", email); addProperty("password", "secret1") }
        StubServers.backend.list("users").add(user)
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-account")
        if (signedIn) StubServers.backend.sessions[driver.preferences.token]!!.addProperty("user_id", id)
        return user
    }

    @Test
    fun aRecoveryLinkIsSentOnlyForAWellFormedEmail() {
        // Not signed in: password recovery needs only the email.
        val user = user("rita@example.pl", signedIn = false)
        val screen = driver.open(Intent(driver.app, RecoverPasswordActivity::class.java))
        val email = screen.findViewById<TextInputLayout>(R.id.input_email_layout)
        val send = screen.findViewById<ProgressButton<*>>(R.id.send_button).action
        assertEquals("Send", send.text.toString())

        // Text with no @ part gets the email error. The user's real address then shows the
        // explanation and gives the backend user a hash.
        email.editText!!.setText("nobody")
        send.performClick()
        assertEquals(screen.getString(R.string.error_email), email.error)
        email.editText!!.setText("rita@example.pl")
        send.performClick()

        assertTrue(driver.await { screen.findViewById<View>(R.id.explanation_text).isShown })
        assertTrue(user.has("hash"))
    }

    @Test
    fun thePasswordChangesOnlyWithTheRightCurrentOne() {
        // Signed in, so the change applies to this user through the session.
        val user = user("tom@example.pl", signedIn = true)
        val screen = driver.open(Intent(driver.app, ChangePasswordActivity::class.java))
        // Fills all three fields and taps save; the new password is the same on every call.
        fun save(current: String) {
            screen.findViewById<EditText>(R.id.input_password_current).setText(current)
            screen.findViewById<EditText>(R.id.input_password_new).setText("secret2")
            screen.findViewById<EditText>(R.id.input_password_new_repeat).setText("secret2")
            screen.findViewById<ProgressButton<*>>(R.id.save_button).action.performClick()
        }

        assertEquals("Save", screen.findViewById<ProgressButton<*>>(R.id.save_button).action.text.toString())
        // A wrong current password must bring the server's toast. The right one must finish the
        // screen and replace the stored password.
        save("wrong")
        assertTrue(driver.await { ShadowToast.getTextOfLatestToast() == "wrong password" })
        save("secret1")

        assertTrue(driver.await { screen.isFinishing })
        assertEquals("secret2", user.get("password").asString)
    }
}
