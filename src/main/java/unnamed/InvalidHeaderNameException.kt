package unnamed

/**
 * position must index into headerName, or building the message throws.
 */
class InvalidHeaderNameException(
    /** The malformed header */
    val headerName: String,
    /** Index of the illegal character */
    val position: Int
) :
    IllegalArgumentException("Header name '$headerName' contains illegal character '${headerName[position]}' (code ${headerName[position].code and 0xff})")
