package unnamed

/**
 * App-wide settings that are not the user's: the text shared to invite friends when the user has
 * no coupon of their own to share.
 */
object AppConfig {
    fun defaultShareText(): String = AndroidContextProvider.get().getString(R.string.mgm_default_share_text)
}
