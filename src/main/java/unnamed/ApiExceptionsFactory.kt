package unnamed

import com.syvolix.client.domain.model.PaymentGateway

/**
 * Turns the error a response carries into the exception its callers handle, or null when the
 * response holds none. Codes: 401 session refused, 402 payment failed, 403 3-D Secure needed,
 * 404 postal code not served, 500 server error, 503 service unavailable; any other code is a
 * [BaseError] with the server's message (without one, [MessageException8], unknown error).
 */
class ApiExceptionsFactory {
    fun create(response: BaseRequest): ApiException? {
        val error = PaymentResponse(response.code, response.message.orEmpty(), response.parameters.orEmpty())
        if (!error.isCodeValid) return null
        return when (error.code) {
            401 -> UnauthorizedException(error.message)
            402 -> PaymentFailureException(error.message, PaymentGateway.safeOf(error.getGateway()), error.getSource(), error.getInvoiceId())
            403 -> ThreeDSecureException(error.getClientSecret())
            404 -> PostalCodeNotFoundException(error.message)
            500 -> MessageException5(error.message)
            503 -> ServiceUnavailableException(error.message)
            else -> if (error.message.isBlank()) MessageException8(error.message) else BaseError(error.message)
        }
    }
}
