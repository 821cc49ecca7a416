package unnamed

/**
 * A phone number as typed, with the two-letter region it is read in.
 */
data class PhoneNumber(val region: String, val number: String)
