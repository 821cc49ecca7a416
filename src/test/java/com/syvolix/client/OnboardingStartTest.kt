package com.syvolix.client

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import com.google.android.material.textfield.TextInputLayout
import com.syvolix.client.presentation.components.PostalCodeInputLayout
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingPostalCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.OnboardingNoPostalCodeArgs
import unnamed.ProgressButton
import unnamed.ShopService
import unnamed.UserRepository2

/**
 * The postal code and no-coverage sign-up screens from their intents, through App, DI and HTTP to the stub backend (the start does not
 * reach it yet: the splash needs the push provider and every navigation the router, both still in pending/).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun aMalformedPostalCodeShowsThePostalCodeError() {
        val screen = driver.open(Intent(driver.app, OnboardingPostalCodeActivity::class.java))
        with(screen.findViewById<PostalCodeInputLayout>(R.id.postal_code_input)) {
            setText("12")
            postalCodeInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        assertEquals(screen.getString(R.string.postal_code_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmailLeftOnTheSignUpScreenIsRecordedWithTheUncoveredPostalCode() {
        // What the splash and the postal code screen leave on the session: its token and the uncovered code.
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-onboarding")
        GlobalContext.get().get<ShopService>().setPostalCode("99-999")
        val signUp = driver.open(OnboardingNoPostalCodeArgs("99-999", "").toIntent(driver.app))
        val submit = signUp.findViewById<ProgressButton<*>>(R.id.email_input).action
        signUp.findViewById<TextInputLayout>(R.id.email_field).editText!!.setText("ana@example.pl")

        submit.performClick()
        driver.idle()
        val signUps = StubServers.backend.list("email_signups")
        assertEquals(0, signUps.size())
        signUp.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        submit.performClick()

        assertTrue(driver.await { signUps.size() > 0 })
        assertEquals("ana@example.pl", signUps.single().asJsonObject.get("email").asString)
        assertEquals("99-999", signUps.single().asJsonObject.get("postalcode").asString)
    }
}
