package unnamed

/** The session token was refused: the user must sign in again. */
class UnauthorizedException(message: String) : BaseError(message)

/** The payment needs the 3-D Secure challenge identified by [secret]. */
class ThreeDSecureException(val secret: String) : BaseError()
