/*
 * Parses through the app's Serializer, whose Gson setup applies the currency and timestamp rules.
 * CurrencyTypeAdapterFactory.currency is static state that parsing can change, so tearDown resets
 * it to Currency.default after every test. The tests check outer-currency inheritance, the default
 * used when currency is not an object, timestamp reading from seconds, offsets and unparseable
 * text, and timestamp writing.
 */
package unnamed

import com.syvolix.client.domain.model.ServiceInfos
import com.syvolix.client.domain.model.serializer.Serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The app's Gson setup: money and currency rules, and timestamps both ways. */
class GsonAdaptersTest {
    @After
    fun tearDown() {
        // Without this reset, a currency read in one test would carry into the next.
        CurrencyTypeAdapterFactory.currency = Currency.default
    }

    @Test
    fun serviceInfoTakesTheOuterCurrencyForItselfAndItsBareAmounts() {
        val json = """{"currency":"RON","express":{"bill_min_delivery":"10.5",
            "bill_min_free_delivery":{"amount":"50","currency":{"code":"EUR"}}}}"""

        // The outer RON sets the express info's currency and the currency of the bare "10.5"
        // amount. The nested EUR object keeps its own code.
        val express = Serializer.parse(json, ServiceInfos::class.java).expressInfo!!

        assertEquals(Currency("RON"), express.currency)
        // compareTo ignores scale, whereas BigDecimal.equals would treat 10.5 and 10.50 as
        // different.
        assertEquals(0, BigDecimal("10.5").compareTo(express.minDelivery.amount))
        assertEquals(Currency("RON"), express.minDelivery.currency)
        assertEquals(0, BigDecimal("50").compareTo(express.minFreeDelivery.amount))
        assertEquals(Currency("EUR"), express.minFreeDelivery.currency)
    }

    @Test
    fun moneyWithoutACurrencyObjectUsesTheDefaultCurrency() {
        // The currency is a plain string here rather than an object, so "USD" is not used.
        val money = Serializer.parse("""{"amount":"3","currency":"USD"}""", Money::class.java)

        assertEquals(Currency.default, money.currency)
    }

    @Test
    fun timestampsReadFromSecondsOffsetsAndGarbage() {
        val fromSeconds = Serializer.parse("\"1700000000\"", ZonedTimestamp::class.java)
        val fromOffset = Serializer.parse("\"2023-11-14T22:13:20.750+01:00\"", ZonedTimestamp::class.java)
        val fromGarbage = Serializer.parse("\"yesterday\"", ZonedTimestamp::class.java)

        // The seconds string is multiplied by 1000 to give milliseconds.
        assertEquals(1_700_000_000_000L, fromSeconds.millis)
        // The clock reading equals 1_700_000_000 seconds in UTC, and +01:00 moves it one hour
        // earlier: 1_700_000_000 − 3_600 = 1_699_996_400 seconds. The offset text is kept as the
        // zone.
        assertEquals(1_699_996_400_000L, fromOffset.millis)
        assertEquals("+01:00", fromOffset.zone)
        // Text that is neither seconds nor ISO text reads as 0.
        assertEquals(0L, fromGarbage.millis)
    }

    @Test
    fun timestampsWriteUnsetAsZeroAndOthersAsIsoText() {
        // Zero millis is written as "0" rather than as the ISO text for the epoch.
        assertEquals("\"0\"", Serializer.stringify(ZonedTimestamp(0L, "UTC")))
        assertEquals("\"1970-01-01T00:00:01Z\"", Serializer.stringify(ZonedTimestamp(1000L, "UTC")))
    }
}
