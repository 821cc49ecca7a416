/*
 * Exercises the checkout's order settings screens against the stub backend under Robolectric.
 * Before each test a new session is created through UserRepository2 and the backend's session JSON
 * for that token is kept. One product is also put in a cart for company 1. Each test opens the
 * checkout, taps rows with row() to follow into the next activity, fills that screen, returns with
 * back() and then checks what was stored. It reads both the backend's JSON and the text the
 * checkout row shows. Reading StubServers directly shows what the app sent, independent of what it
 * displays.
 */
package com.syvolix.client.presentation.ui.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Address
import com.syvolix.client.presentation.components.DoubleItemView
import com.syvolix.client.presentation.components.PostalCodeInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServers
import unnamed.CheckoutNavigation
import unnamed.ProgressButton
import unnamed.ShopService
import unnamed.UserRepository2

/**
 * The order settings screens as the app reaches them: from the checkout's rows, through App, DI and HTTP to the stub
 * backend, and the checkout showing the result when it is back.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val driver = StartDriver()
    private val api: ShopService = GlobalContext.get().get()
    /**
     * The stub backend's session JSON for the token. Tests read its "order" object after a screen
     * saves to see what the app stored.
     */
    private lateinit var session: JsonObject
    private lateinit var checkout: Activity

    @Before
    fun signInWithACart() {
        // The token and market 1 are written to preferences before any screen is opened, since the
        // checkout reads both.
        driver.preferences.apply { token = GlobalContext.get().get<UserRepository2>().getSession("device-settings"); marketId = 1 }
        // getValue throws if the backend has no session for the token, so a failed sign-in stops
        // the test in setup.
        session = StubServers.backend.sessions.getValue(driver.preferences.token)
        // A cart with one product is needed for the checkout to open with an order.
        api.addItem(api.createCart(1).uuid, "fruit-01", 1, "", "cart")
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Looks up this session's user in the backend's users table by user_id. The !! fails the test
     * if the user is missing.
     */
    private fun user() = StubServers.backend.find("users", "id", session.get("user_id"))!!

    private fun openCheckout() {
        checkout = driver.open(CheckoutNavigation.intent(driver.app))
        // The pay button shown and the contact row enabled together mark the checkout as loaded.
        assertTrue(driver.await { checkout.findViewById<View>(R.id.action_pay).isShown && checkout.findViewById<View>(R.id.action_contact_info).isEnabled })
        // The address row opens the picker or the editor by the user's addresses: the user is loaded once its row reads.
        assertTrue(driver.await { title(R.id.action_contact_info).isNotEmpty() })
    }

    /** The screen a click on the checkout's (or [on]'s) row [id] opens. */
    private fun row(id: Int, on: Activity = checkout): Activity {
        // The click starts the next screen. follow returns it, and the !! fails the test if no
        // activity was started.
        on.findViewById<View>(id).performClick()
        return driver.follow()!!
    }

    /**
     * Delegates to the driver, with the checkout as the default screen to come back to.
     */
    private fun back(from: Activity, to: Activity = checkout) = driver.back(from, to)

    /**
     * Reads the title line of a DoubleItemView row. The tests use it to see what the checkout
     * shows once a settings screen returns.
     */
    private fun title(id: Int) = checkout.findViewById<DoubleItemView>(id).binding.title.text.toString()

    /**
     * Only children currently attached to the RecyclerView are searched, in child order. Rows that
     * are off screen or not yet bound are missed.
     */
    private fun RecyclerView.rows(id: Int): List<View> = (0 until childCount).mapNotNull { getChildAt(it).findViewById(id) }

    @Test
    @Config(qualifiers = "h640dp")
    fun aTimeslotIsChosenFromTheCheckout() {
        // The order gets a delivery address through the API before the checkout opens, so the
        // checkout loads with that address already set.
        api.setDeliveryAddress(api.getOrder().uuid, api.addAddress(Address(street = "Marszałkowska 1", postalCode = "00-950")).id)
        openCheckout()
        val screen = row(R.id.action_timeslot)
        val list = screen.findViewById<RecyclerView>(R.id.timeslot_list)
        // rows() counts only attached children, so all three slots must fit on the screen that the
        // test's h640dp qualifier gives.
        assertTrue(driver.await { list.rows(R.id.time_text).size == 3 })
        assertEquals(listOf("Express slots cost more"), list.rows(R.id.message).map { (it as TextView).text.toString() })

        (list.rows(R.id.time_text).last().parent as View).performClick()

        back(screen)
        // Tapping the last of the three slots stores timeslot 503 on the backend's order.
        assertEquals(503, session.getAsJsonObject("order").getAsJsonObject("timeslot").get("id").asInt)
        // Once a slot is set, the row's title must no longer be the string with that resource id.
        assertTrue(driver.await { title(R.id.action_timeslot) != checkout.getString(2131821614) })
    }

    @Test
    fun anAddressIsCreatedFromTheCheckoutThenEditedSelectedAndDeleted() {
        // This user's addresses at the backend (other tests' users have theirs).
        fun addresses() = StubServers.backend.list("addresses").map { it.asJsonObject }.filter { it.get("user_id") == session.get("user_id") }
        openCheckout()
        fun edit(screen: Activity, street: String) {
            screen.findViewById<EditText>(R.id.input_street).setText(street)
            screen.findViewById<PostalCodeInputLayout>(R.id.postal_code_field).setText("00-950")
            screen.findViewById<ProgressButton<*>>(R.id.save_button).action.performClick()
        }

        val editor = row(R.id.action_address)
        // A street of a single space must be refused, and the error appears on the street layout.
        edit(editor, " ")
        assertEquals(editor.getString(R.string.street_error), editor.findViewById<TextInputLayout>(R.id.street_layout).error)
        edit(editor, "Marszałkowska 1")
        back(editor)
        // single() also proves that the second save created exactly one address for this user.
        assertEquals("Marszałkowska 1", addresses().single().get("street").asString)

        openCheckout()
        // This time the user has an address, so the same row leads to the picker instead of the
        // editor.
        val picker = row(R.id.action_address)
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(driver.await { list.rows(R.id.address_text).size == 1 })
        list.rows(R.id.edit_button).single().performClick()
        // The list's edit button opens a dialog. The dialog's own edit button starts the editor,
        // which follow returns.
        val edited = driver.run { ShadowDialog.getLatestDialog().findViewById<View>(R.id.edit_button).performClick(); follow()!! }
        edit(edited, "Marszałkowska 2")
        // Returning goes back to the picker, not to the checkout, since the editor was opened from
        // it.
        back(edited, picker)
        assertEquals("Marszałkowska 2", addresses().single().get("street").asString)

        assertTrue(driver.await { list.rows(R.id.address_text).size == 1 })
        (list.rows(R.id.address_text).single().parent as View).performClick()
        // Picking the address's row and going back sets it as the order's address at the backend.
        back(picker)
        assertEquals("Marszałkowska 2", session.getAsJsonObject("order").getAsJsonObject("address").get("street").asString)
        assertTrue(driver.await { title(R.id.action_address).contains("Marszałkowska 2") })

        // Opening the row once more shows the edited address. Deleting it through its dialog must
        // leave this user with no addresses.
        val again = row(R.id.action_address).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(driver.await { again.rows(R.id.edit_button).size == 1 })
        again.rows(R.id.edit_button).single().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()
        assertTrue(driver.await { addresses().isEmpty() })
    }

    @Test
    fun contactInfoFromTheCheckoutIsRefusedWithAnInvalidEmailOrPhoneAndStoredWithAPhoneOfAnotherCountry() {
        openCheckout()
        val screen = row(R.id.action_contact_info)
        // The country button is on the contact screen, so row() is given that screen instead of
        // the checkout.
        val picker = row(R.id.country_button, screen)
        val countries = picker.findViewById<RecyclerView>(R.id.list)
        picker.findViewById<EditText>(R.id.input_search).setText("+49")
        // Searching "+49" must narrow the country list to a single entry.
        assertTrue(driver.await { countries.adapter?.itemCount == 1 })
        // Measuring with zero specs and laying out makes the list create the child that is clicked
        // next.
        countries.measure(0, 0); countries.layout(0, 0, 1000, 2000)
        countries.getChildAt(0).performClick()
        back(picker, screen)

        screen.findViewById<EditText>(R.id.input_name).setText("Anna Nowak")
        screen.findViewById<EditText>(R.id.input_email).setText("anna@")
        // The phone "30" is refused for the chosen country. The later "30 12345678" passes and is
        // stored as "+49" followed by the digits without the space, "+493012345678".
        screen.findViewById<EditText>(R.id.phone_input).setText("30")
        screen.findViewById<ProgressButton<*>>(R.id.btn_save).action.performClick()
        // An incomplete email is refused first, with error_invalid_email on its layout.
        assertEquals(screen.getString(R.string.error_invalid_email), screen.findViewById<TextInputLayout>(R.id.input_layout_email).error)
        screen.findViewById<EditText>(R.id.input_email).setText("anna@example.com")
        screen.findViewById<ProgressButton<*>>(R.id.btn_save).action.performClick()
        // With the email fixed, the short phone is refused with the string of that resource id on
        // the phone layout.
        assertEquals(screen.getString(2131820635), screen.findViewById<TextInputLayout>(R.id.phone_layout).error)
        screen.findViewById<EditText>(R.id.phone_input).setText("30 12345678")
        screen.findViewById<ProgressButton<*>>(R.id.btn_save).action.performClick()

        back(screen)
        // Name, email and phone must all be stored on the backend's user record.
        assertEquals(listOf("Anna Nowak", "anna@example.com", "+493012345678"), listOf("name", "email", "phone").map { user().get(it).asString })
        assertTrue(driver.await { title(R.id.action_contact_info).startsWith("Anna Nowak - +49") })
    }

    @Test
    fun invoiceDataFromTheContactInfoIsRefusedWithoutATinThenStoredAndShownAgain() {
        openCheckout()
        val contact = row(R.id.action_contact_info)
        val invoiceRow = contact.findViewById<DoubleItemView>(R.id.item_invoice_information)
        // The invoice row becomes tappable only once the contact screen has loaded, so the test
        // waits for that.
        assertTrue(driver.await { invoiceRow.isEnabled })
        val screen = row(R.id.item_invoice_information, contact)
        val name = screen.findViewById<EditText>(R.id.input_name)
        assertTrue(driver.await { name.currentTextColor == screen.getColor(R.color.red) })
        // The country is put straight on the field's tag, the value the form reads, instead of
        // going through a picker.
        screen.findViewById<View>(R.id.input_country).tag = "PL"
        name.setText("Nowak sp. z o.o.")
        screen.findViewById<EditText>(R.id.input_address1).setText("Marszałkowska 1")
        screen.findViewById<EditText>(R.id.input_postal_code).setText("00-950")
        screen.findViewById<EditText>(R.id.input_address3).setText("Warszawa")
        val submit = screen.findViewById<ProgressButton<*>>(R.id.submit_button)
        submit.action.performClick()
        // Without a TIN, submitting puts cannot_be_empty on the TIN layout.
        assertEquals(screen.getString(R.string.cannot_be_empty), screen.findViewById<TextInputLayout>(R.id.input_tin_layout).error)

        screen.findViewById<EditText>(R.id.input_tin).setText("5260001246")
        submit.action.performClick()

        back(screen, contact)
        // The stored address joins street, second line, postal code, city and country with ", ".
        // The empty second line leaves ", , " after the street.
        assertEquals("Marszałkowska 1, , 00-950, Warszawa, PL", user().getAsJsonObject("invoice_data").get("address").asString)
        // The row reads the company name and the TIN joined by " - ".
        assertTrue(driver.await { invoiceRow.binding.title.text.toString() == "Nowak sp. z o.o. - 5260001246" })
    }

    @Test
    fun aNoteAndAReplacementChoiceFromTheCheckoutAreStored() {
        // An earlier order of this user with a note is added directly to the backend, so the
        // screen can offer that note as the previous one.
        StubServers.backend.list("orders").add(JsonObject().apply { addProperty("uuid", "old-1"); add("user_id", session.get("user_id")); addProperty("note", "ring twice") })
        openCheckout()
        val screen = row(R.id.action_replacement)
        val note = screen.findViewById<EditText>(R.id.input_note)
        val previous = screen.findViewById<View>(R.id.action_previous_note)
        assertTrue(driver.await { previous.isShown })
        previous.performClick()
        assertEquals("ring twice", note.text.toString())

        screen.findViewById<View>(R.id.option_call).performClick()
        // Choosing the call option is sent at once, before save is pressed, and stored on the
        // order as "call".
        assertTrue(driver.await { session.getAsJsonObject("order").get("replacement")?.asString == "call" })
        note.setText("leave at the door")
        screen.findViewById<ProgressButton<*>>(R.id.button_save).action.performClick()

        back(screen)
        assertEquals("leave at the door", session.getAsJsonObject("order").get("note").asString)
        // The checkout shows the note as the row's subtitle.
        assertTrue(driver.await { checkout.findViewById<DoubleItemView>(R.id.action_replacement).binding.subtitle.text.toString() == "leave at the door" })
        // The title ends with ": " and the chosen option's string, read by resource id.
        assertTrue(title(R.id.action_replacement).endsWith(": " + checkout.getString(2131820932)))
    }
}
