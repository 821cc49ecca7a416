/*
 * Walks the onboarding screens with a fresh StartDriver per test. Some tests reach the postal code
 * screen from the launcher and open each screen the app starts in turn; others open that screen
 * straight from an intent. Each test then acts on the views and checks the screen reached, a
 * toast, the preferences or the records the backend keeps. The driver is stopped after every test,
 * so one run's screens, event subscriptions and Koin container do not carry into the next.
 */
package com.syvolix.client

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import com.google.android.material.textfield.TextInputLayout
import com.syvolix.client.presentation.components.PostalCodeInputLayout
import com.syvolix.client.presentation.ui.main.MainActivity
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingNoPostalCodeActivity
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingPostalCodeActivity
import com.syvolix.client.presentation.ui.onboarding.welcome.OnboardingWelcomeActivity
import com.syvolix.client.presentation.ui.picker.CompanyPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.ProgressButton

/**
 * The onboarding of a new install from the launcher (welcome, postal code, store picker or sign-up, main screen), each screen
 * opening the next through the router, through App, DI and HTTP to the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {
    /**
     * Built with the test instance, so each test starts with the stub servers running, the API URL
     * in preferences pointed at the local backend and the analytics record cleared.
     */
    private val driver = StartDriver()

    /**
     * Closes the screens, logs out a ready chat session, unregisters event subscribers and stops
     * Koin, so the next test's app starts from nothing.
     */
    @After
    fun tearDown() = driver.stop()

    /** The postal code screen, reached as a new install does: the launcher, then "start shopping" on the welcome screen. */
    private fun postalCodeScreen(): Activity {
        // The cast fails the test unless a launch from the launcher, followed through every screen
        // the app starts, ends on the welcome screen, as it does for a new install.
        val welcome = driver.run(driver.launcherIntent()) as OnboardingWelcomeActivity
        welcome.findViewById<View>(R.id.action_one_button).performClick()
        // follow waits up to ten seconds for the tap to start a screen and returns null when none
        // does, so the !! fails the test right here.
        return driver.follow()!!
    }

    /**
     * Submits through the keyboard's done action on the inner field, as a user pressing done
     * would, rather than through a button.
     */
    private fun Activity.enterPostalCode(postalCode: String) = with(findViewById<PostalCodeInputLayout>(R.id.postal_code_input)) {
        setText(postalCode)
        postalCodeInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun aCoveredPostalCodeLeadsThroughTheStorePickerToTheMainScreenWithThePickedStore() {
        // A code the backend covers: the next screen started must be the store picker, or the cast
        // fails.
        postalCodeScreen().enterPostalCode("30-001")
        val picker = driver.follow() as CompanyPickerActivity
        // The rows fill after the backend answers, so the test waits for them before tapping the
        // first child of the first row.
        assertTrue(driver.await { picker.binding.list.childCount > 0 })
        (picker.binding.list.getChildAt(0) as ViewGroup).getChildAt(0).performClick()

        // Picking the first row must store its market id, 2, and the main screen's cart must come
        // to show that same company.
        val main = driver.follow() as MainActivity
        assertEquals(2, driver.preferences.marketId)
        // Awaited rather than checked at once, since the main screen's state can still be loading
        // when it opens.
        assertTrue(driver.await { main.state.cart.company.id == 2 })
    }

    @Test
    fun aMalformedPostalCodeShowsThePostalCodeError() {
        // Opened straight from an intent, skipping the launcher and welcome screen, since only
        // this screen's validation is checked.
        val screen = driver.open(Intent(driver.app, OnboardingPostalCodeActivity::class.java))
        with(screen.findViewById<PostalCodeInputLayout>(R.id.postal_code_input)) {
            // Two digits cannot form a full code, so done must bring the postal code error toast
            // instead of another screen.
            setText("12")
            postalCodeInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        assertEquals(screen.getString(R.string.postal_code_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPostalCodeOfAnotherCountryIsNotGivenThePolishHyphen() {
        val screen = driver.open(Intent(driver.app, OnboardingPostalCodeActivity::class.java))
        with(screen.findViewById<PostalCodeInputLayout>(R.id.postal_code_input)) {
            // Selecting index 1 picks a country other than the default; idle lets the selection's
            // listeners run before any text is typed.
            binding.countrySpinner.setSelection(1)
            driver.idle()
            setText("28001")
            // The five digits must stay as typed, unlike a code such as 30-001 that the default
            // country's input formats with a hyphen.
            assertEquals("28001", postalCodeInput.text.toString())
        }
    }

    @Test
    fun anUncoveredPostalCodeLeadsToTheSignUpWhereAnEmailIsRecordedWithIt() {
        // A code the backend does not cover: the next screen must be the email sign-up.
        postalCodeScreen().enterPostalCode("99-999")
        val signUp = driver.follow() as OnboardingNoPostalCodeActivity
        // The clickable control is the action view inside the progress button with id email_input.
        val submit = signUp.findViewById<ProgressButton<*>>(R.id.email_input).action
        signUp.findViewById<TextInputLayout>(R.id.email_field).editText!!.setText("ana@example.pl")

        // The first submit comes before the terms box is ticked; after idling, the backend must
        // still hold no sign-up.
        submit.performClick()
        driver.idle()
        // This list object is kept and read again below; the later await depends on it showing
        // entries the backend adds afterwards.
        val signUps = StubServers.backend.list("email_signups")
        assertEquals(0, signUps.size())
        signUp.findViewById<CheckBox>(R.id.terms_checkbox).isChecked = true
        submit.performClick()

        // Once the terms are accepted, the single sign-up must carry both the email and the postal
        // code entered earlier, and the email must end up in preferences.
        assertTrue(driver.await { signUps.size() > 0 })
        assertEquals("ana@example.pl", signUps.single().asJsonObject.get("email").asString)
        assertEquals("99-999", signUps.single().asJsonObject.get("postalcode").asString)
        assertTrue(driver.await { driver.preferences.email == "ana@example.pl" })
    }
}
