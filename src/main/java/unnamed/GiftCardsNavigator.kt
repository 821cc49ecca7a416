package unnamed

/** Gift cards: the wallet, which holds the coupons and their codes. */
object GiftCardsNavigator : Destination by WalletIntentFactory
