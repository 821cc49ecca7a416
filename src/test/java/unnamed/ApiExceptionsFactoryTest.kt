/*
 * Parses a JSON reply into StringResponse with the app's Serializer and hands it to
 * ApiExceptionsFactory.create. A reply without code or message gives null. Codes 401, 404 and 500
 * each map to their own exception type. A 400 with an empty message gets MessageException8, and a
 * 400 with text becomes a plain BaseError carrying that text. 402 and 403 replies carry their
 * parameters into the exception.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.serializer.Serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend's refusals become the exceptions the presenters tell apart. */
class ApiExceptionsFactoryTest {
    private val factory = ApiExceptionsFactory()

    private fun errorOf(json: String) = factory.create(Serializer.parse(json, StringResponse::class.java))

    @Test
    fun aResponseWithoutErrorFieldsIsNoError() {
        assertNull(errorOf("""{"value": "600100200"}"""))
    }

    @Test
    fun codesMapToTheirExceptions() {
        assertTrue(errorOf("""{"code": 401, "message": "unauthorized"}""") is UnauthorizedException)
        assertTrue(errorOf("""{"code": 404, "message": "not served"}""") is PostalCodeNotFoundException)
        assertTrue(errorOf("""{"code": 500, "message": "boom"}""") is MessageException5)
        assertTrue(errorOf("""{"code": 400, "message": ""}""") is MessageException8)
        val other = errorOf("""{"code": 400, "message": "Coupon expired"}""")
        // This compares the exact class, because an is check would also pass for subclasses of
        // BaseError.
        assertEquals(BaseError::class.java, other!!.javaClass)
        assertEquals("Coupon expired", other.message)
    }

    @Test
    fun paymentErrorsCarryTheirParameters() {
        val failed = errorOf(
            """{"code": 402, "message": "declined", "parameters": {"gateway": "stripe", "source": "tok_1", "invoice_id": "in_9"}}"""
        ) as PaymentFailureException
        // A 403 with no message still yields the challenge exception, with its secret taken from
        // parameters.
        val challenge = errorOf("""{"code": 403, "parameters": {"client_secret": "pi_secret"}}""") as ThreeDSecureException

        assertEquals(PaymentGateway.STRIPE, failed.gateway)
        assertEquals("tok_1", failed.token)
        assertEquals("in_9", failed.invoiceId)
        assertEquals("pi_secret", challenge.secret)
    }
}
