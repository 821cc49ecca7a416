package unnamed

/** The keys a cart can be loaded by: -1 and "-1" (and a blank uuid) mean no key. */
object CartValidator {
    fun isIdValid(cartId: Int): Boolean = cartId > 0

    fun isUuidValid(cartUuid: String): Boolean = cartUuid.isNotBlank() && cartUuid != "-1"
}
