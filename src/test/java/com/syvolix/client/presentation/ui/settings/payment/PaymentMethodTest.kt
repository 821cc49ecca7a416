package com.syvolix.client.presentation.ui.settings.payment

import androidx.activity.ComponentActivity
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.CreditCard
import java.lang.reflect.Proxy
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AndroidContextProvider
import unnamed.ApiExceptionsFactory
import unnamed.CardTokenizer
import unnamed.HistoryNavigator
import unnamed.PaymentCallback
import unnamed.PaymentMethod2
import unnamed.PaymentMethodHandler
import unnamed.PhoneNumberFormatter
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import unnamed.StripePaymentHandler

/**
 * A card added and removed through the payment processors of the payment method screen, with the
 * app's own tasks against the stub backend (the screen itself opens once the app's router is in).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodTest {
    private lateinit var driver: StartDriver
    private val results = mutableListOf<String>()
    private val callback = object : PaymentCallback {
        override fun onSuccess() { results += "saved" }
        override fun onError(error: String) { results += error }
    }

    @Before
    fun setUp() {
        driver = StartDriver()
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=pay-${System.nanoTime()}").readText()).getString("token")
        driver.preferences.apply { this.token = token; userId = 1 }
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun aCardIsSavedAsTheMainMethodThenRemoved() {
        val koin = GlobalContext.get()
        val api = RetrofitApiImpl(ServicesFactory(driver.preferences), ApiExceptionsFactory())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        StripePaymentHandler(activity, koin.get(), koin.get(), CardTokenizer(), koin.get(), PhoneNumberFormatter, AndroidContextProvider)
            .processPayment(PaymentMethod2.CreditCardMethod(CreditCard("Ann", "4242424242424242", 12, 30, "123")), callback)
        assertTrue(driver.await { results.isNotEmpty() })
        assertEquals(listOf("saved"), results)
        assertEquals("4242", api.getPaymentMethods().second.single { it.main }.lastFour)

        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HistoryNavigator::class.java)) { _, _, _ -> null } as HistoryNavigator
        PaymentMethodHandler(activity, koin.get(), koin.get(), koin.get(), navigator).registerCallback(callback)
        assertTrue(driver.await { results.size == 2 })
        assertEquals("saved", results[1])
        assertTrue(api.getPaymentMethods().second.isEmpty())
    }
}
