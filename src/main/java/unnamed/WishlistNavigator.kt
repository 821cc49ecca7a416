package unnamed

/** The wishlist: the home screen, whose products tab holds the favourites. */
object WishlistNavigator : Destination by MainArgs()
