package unnamed

/**
 * Any failure of a backend call: no response, an I/O error (as cause) or an error the server
 * reported ([BaseError] and its subclasses). Tasks catch this type and hand it to onError.
 */
open class ApiException(message: String? = null, cause: Throwable? = null) : BeaconException(message, cause)
