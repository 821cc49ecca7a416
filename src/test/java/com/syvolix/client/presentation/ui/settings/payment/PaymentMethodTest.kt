package com.syvolix.client.presentation.ui.settings.payment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syvolix.client.presentation.components.DoubleItemView
import com.stripe.android.view.CardMultilineWidget
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.PaymentGateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers
import unnamed.CheckoutNavigation
import unnamed.ProcessOutService
import unnamed.ProgressButton
import unnamed.ShopService
import unnamed.UserRepository2

/**
 * The payment method screen as the checkout's payment row opens it: a card entered on the form is saved through the
 * Stripe gateway as the main method and the checkout shows it; the screen's button removes it. Under the ProcessOut
 * gateway a card is saved once the gateway approves it.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    private val api: ShopService = GlobalContext.get().get()

    /** The checkout of a session on [gateway] with a product in its cart, once its payment row can be tapped. */
    private fun checkout(gateway: String = "stripe"): Activity {
        driver.preferences.apply { token = GlobalContext.get().get<UserRepository2>().getSession("device-pay-$gateway"); marketId = 1 }
        StubServers.backend.sessions.getValue(driver.preferences.token).addProperty("gateway", gateway)
        api.addItem(api.createCart(1).uuid, "fruit-01", 1, "", "cart")
        val checkout = driver.open(CheckoutNavigation.intent(driver.app))
        assertTrue(driver.await { checkout.findViewById<View>(R.id.action_payment).isEnabled && checkout.findViewById<View>(R.id.action_pay).isShown })
        return checkout
    }

    /** The payment method screen from [checkout]'s payment row, with the card 4242 entered and saved once the form shows. */
    private fun saveCard(checkout: Activity): Activity {
        val screen = checkout.findViewById<View>(R.id.action_payment).run { performClick(); driver.follow()!! }
        val save = screen.findViewById<ProgressButton<*>>(R.id.save_button)
        assertTrue(driver.await { save.isShown })
        assertEquals("Payments are 100% secure", screen.findViewById<TextView>(R.id.payment_safe_text).text.toString())
        screen.findViewById<EditText>(R.id.holder_name_field).setText("Ann")
        with(screen.findViewById<CardMultilineWidget>(R.id.card_form)) {
            numberField.setText("4242424242424242"); monthField.setText("12"); yearField.setText("30"); cvcField.setText("123")
        }
        save.action.performClick()
        val method = screen.findViewById<TextView>(R.id.method_text)
        assertTrue(driver.await { method.isShown && method.text.endsWith("4242") })
        return screen
    }

    @Test
    fun aCardIsSavedAsTheMainMethodThenRemoved() {
        val checkout = checkout()
        val row = checkout.findViewById<DoubleItemView>(R.id.action_payment)
        fun open() = row.run { performClick(); driver.follow()!! }

        val screen = saveCard(checkout)
        assertEquals("4242", api.getPaymentMethods().second.single { it.main }.lastFour)
        screen.onBackPressed()
        driver.back(screen, checkout)
        assertTrue(driver.await { row.binding.title.text.endsWith("•••• 4242") })

        val again = open()
        assertTrue(driver.await { again.findViewById<TextView>(R.id.method_text).text.endsWith("4242") })
        again.findViewById<View>(R.id.navigate_button).performClick()
        assertTrue(driver.await { again.findViewById<View>(R.id.save_button).isShown })
        assertTrue(api.getPaymentMethods().second.isEmpty())
    }

    /** Under the ProcessOut gateway, a card the gateway approves (the test's own call) is saved there and listed. */
    @Test
    fun aCardApprovedByProcessOutIsSavedAndListed() {
        ProcessOutService.approved = true
        try {
            saveCard(checkout("processout"))
        } finally {
            ProcessOutService.approved = false
        }
        assertEquals(PaymentGateway.PROCESSOUT, api.getPaymentMethods().second.single { it.main }.gateway)
    }
}
