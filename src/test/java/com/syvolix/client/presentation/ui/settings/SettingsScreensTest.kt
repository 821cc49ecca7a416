package com.syvolix.client.presentation.ui.settings

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Address
import com.syvolix.client.presentation.components.PostalCodeInputLayout
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers
import unnamed.AddressEditNavigation
import unnamed.AddressPickerNavigation
import unnamed.BusinessContactInfoNavigation
import unnamed.CartOrderInfo
import unnamed.ContactInfoIntentFactory
import unnamed.NavigationDestination
import unnamed.ProgressButton
import unnamed.ShopService
import unnamed.TimeslotsNavigation
import unnamed.UserRepository2

/** The order settings screens from their intents, through App, DI and HTTP to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val driver = StartDriver()
    private val api: ShopService = GlobalContext.get().get()

    @Before
    fun signIn() {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("device-settings")
    }

    @After
    fun tearDown() = driver.stop()

    private fun RecyclerView.rows(id: Int): List<View> = (0 until childCount).mapNotNull { getChildAt(it).findViewById(id) }

    @Test
    fun aTimeslotChosenOnTheScreenIsStoredOnTheOrder() {
        val order = api.getOrder()
        val screen = driver.open(TimeslotsNavigation(order.uuid).toIntent(driver.app))
        val list = screen.findViewById<RecyclerView>(R.id.timeslot_list)
        assertTrue(driver.await { list.rows(R.id.time_text).size == 3 })

        (list.rows(R.id.time_text).last().parent as View).performClick()

        assertTrue(driver.await { screen.isFinishing })
        assertEquals(503, StubServers.backend.sessions.getValue(driver.preferences.token).getAsJsonObject("order").getAsJsonObject("timeslot").get("id").asInt)
    }

    @Test
    fun anAddressIsSelectedForTheOrderAndDeleted() {
        val session = StubServers.backend.sessions.getValue(driver.preferences.token)
        val addresses = StubServers.backend.list("addresses")
        addresses.add(JsonObject().apply { addProperty("id", 71); add("user_id", session.get("user_id")); addProperty("street", "Marszałkowska 1"); addProperty("postalcode", "00-950") })
        api.getOrder()
        val screen = driver.open(AddressPickerNavigation(NavigationDestination.ORDER).toIntent(driver.app))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(driver.await { list.rows(R.id.address_text).size == 1 })

        (list.rows(R.id.address_text).single().parent as View).performClick()
        assertTrue(driver.await { session.getAsJsonObject("order").getAsJsonObject("address")?.get("id")?.asInt == 71 })
        list.rows(R.id.edit_button).single().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button).performClick()

        assertTrue(driver.await { addresses.size() == 0 })
    }

    @Test
    fun theContactInfoIsRefusedWithAnInvalidEmailAndStoredWithAPhoneOfAnotherCountry() {
        val order = api.getOrder()
        val screen = driver.open(ContactInfoIntentFactory(CartOrderInfo(order.uuid, 1, "", false), NavigationDestination.CHECKOUT).toIntent(driver.app))
        screen.findViewById<EditText>(R.id.input_name).setText("Anna Nowak")
        screen.findViewById<EditText>(R.id.input_email).setText("anna@")
        screen.findViewById<EditText>(R.id.phone_input).setText("+49 30 12345678")
        screen.findViewById<ProgressButton<*>>(R.id.btn_save).action.performClick()
        assertEquals(screen.getString(R.string.error_invalid_email), screen.findViewById<TextInputLayout>(R.id.input_layout_email).error)

        screen.findViewById<EditText>(R.id.input_email).setText("anna@example.com")
        screen.findViewById<ProgressButton<*>>(R.id.btn_save).action.performClick()

        assertTrue(driver.await { screen.isFinishing })
        val user = StubServers.backend.find("users", "id", StubServers.backend.sessions.getValue(driver.preferences.token).get("user_id"))!!
        assertEquals(listOf("Anna Nowak", "anna@example.com", "+493012345678"), listOf("name", "email", "phone").map { user.get(it).asString })
    }

    @Test
    fun anAddressIsCreatedThenEditedOnTheEditor() {
        val order = api.getOrder()
        val addresses = StubServers.backend.list("addresses")
        fun edit(address: Address, street: String): android.app.Activity {
            val screen = driver.open(AddressEditNavigation(order.uuid, address, NavigationDestination.ORDER).toIntent(driver.app))
            screen.findViewById<EditText>(R.id.input_street).setText(street)
            screen.findViewById<PostalCodeInputLayout>(R.id.postal_code_field).setText("00-950")
            screen.findViewById<ProgressButton<*>>(R.id.save_button).action.performClick()
            return screen
        }

        val refused = edit(Address(), " ")
        assertEquals(refused.getString(R.string.street_error), refused.findViewById<TextInputLayout>(R.id.street_layout).error)
        val created = edit(Address(), "Marszałkowska 1")
        assertTrue(driver.await { created.isFinishing })
        val id = addresses.single().asJsonObject.get("id").asInt
        assertTrue(shadowOf(created).resultIntent.getStringExtra("EXTRA_ADDRESS")!!.contains("Marszałkowska 1"))
        val edited = edit(Address(id = id, street = "Marszałkowska 1", postalCode = "00-950"), "Marszałkowska 2")

        assertTrue(driver.await { edited.isFinishing })
        assertEquals("Marszałkowska 2", addresses.single().asJsonObject.get("street").asString)
    }

    @Test
    fun invoiceDataIsRefusedWithoutATinThenStoredAndShownAgain() {
        val screen = driver.open(BusinessContactInfoNavigation.toIntent(driver.app))
        val name = screen.findViewById<EditText>(R.id.input_name)
        assertTrue(driver.await { name.currentTextColor == screen.getColor(R.color.red) })
        screen.findViewById<View>(R.id.input_country).tag = "PL"
        name.setText("Nowak sp. z o.o.")
        screen.findViewById<EditText>(R.id.input_address1).setText("Marszałkowska 1")
        screen.findViewById<EditText>(R.id.input_postal_code).setText("00-950")
        screen.findViewById<EditText>(R.id.input_address3).setText("Warszawa")
        val submit = screen.findViewById<ProgressButton<*>>(R.id.submit_button)
        submit.action.performClick()
        assertEquals(screen.getString(R.string.cannot_be_empty), screen.findViewById<TextInputLayout>(R.id.input_tin_layout).error)

        screen.findViewById<EditText>(R.id.input_tin).setText("5260001246")
        submit.action.performClick()

        assertTrue(driver.await { screen.isFinishing })
        val user = StubServers.backend.find("users", "id", StubServers.backend.sessions.getValue(driver.preferences.token).get("user_id"))!!
        assertEquals("Marszałkowska 1, , 00-950, Warszawa, PL", user.getAsJsonObject("invoice_data").get("address").asString)
        val again = driver.open(BusinessContactInfoNavigation.toIntent(driver.app))
        assertTrue(driver.await { again.findViewById<EditText>(R.id.input_tin).text.toString() == "5260001246" })
    }
}
