/*
 * Sets the default locale to US before each test and restores the saved one afterwards, and also
 * resets CurrencyTypeAdapterFactory.currency. The first test checks that an amount takes its own
 * currency object, that a Timeslot's outer currency applies to its fee, and that a bare number
 * takes the currency read last. It also checks that formatting gives the code and two decimals, or
 * € when no currency was read. The second test checks that free delivery needs the products price
 * to reach the express threshold, and that a zero threshold never gives free delivery.
 */
package unnamed

import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.ServiceInfo
import com.syvolix.client.domain.model.ServiceInfos
import com.syvolix.client.domain.model.Timeslot
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.domain.model.isFreeDelivery
import java.math.BigDecimal
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Prices as the backend sends them and as the screens show them, and the free-delivery rule. */
class MoneyTest {
    /**
     * The locale is read when the instance is built, before setUp changes it, so tearDown can
     * restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = Locale.setDefault(Locale.US)

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        CurrencyTypeAdapterFactory.currency = Currency.default
    }

    @Test
    fun readsAmountWithItsCurrencyOrTheLastReadAndFormatsIt() {
        val ron = Serializer.parse("""{"amount": 7.5, "currency": {"code": "RON"}}""", Money::class.java)
        val fee = Serializer.parse("""{"currency": {"code": "RON"}, "delivery_fee": 4.9}""", Timeslot::class.java).deliveryFee
        // The bare number has no currency, so it takes RON, the last one read.
        val bare = Serializer.parse("12.5", Money::class.java)

        assertEquals("RON7.50", ron.format())
        assertEquals("RON4.90", fee.format())
        assertEquals("RON12.50", bare.format())
        // Money made without a currency formats with €, and 0.789 rounds to 0.79.
        assertEquals("€0.79", Money(BigDecimal("0.789")).formatted)
    }

    @Test
    fun freeDeliveryThresholdIsInclusiveAndZeroMeansNone() {
        fun order(products: String, threshold: String) = Order(
            productsPrice = Money(BigDecimal(products)),
            serviceInfos = ServiceInfos(expressInfo = ServiceInfo(minFreeDelivery = Money(BigDecimal(threshold))))
        )

        // The rule is inclusive: 30 against a threshold of 30 is free.
        assertTrue(order("30", "30").isFreeDelivery())
        // 29.99 is one cent below the threshold, so it is not free.
        assertFalse(order("29.99", "30").isFreeDelivery())
        // A threshold of zero means no free delivery at all, even for 50.
        assertFalse(order("50", "0").isFreeDelivery())
    }
}
