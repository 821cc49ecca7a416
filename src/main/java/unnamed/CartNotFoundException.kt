package unnamed

/**
 * The order holds no cart for the company asked for.
 */
class CartNotFoundException(message: String? = null) : ApiException(message)
