package com.syvolix.client.presentation.ui.account

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers
import unnamed.DeepLinkType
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
    fun aWebPageOpensItsUrlUnderItsTitle() {
        val screen = driver.open(WebPage("Terms", "https://www.shop.example/legal/terms").toIntent(driver.app))

        assertEquals("Terms", screen.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("https://www.shop.example/legal/terms", shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
