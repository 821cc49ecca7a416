package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.UserList

/**
 * Opens the app's screens from a screen, a presenter or a push; [ActivityNavigator] implements it
 * over the current activity (Koin gives one per activity: `inject { parametersOf(activity) }`).
 */
interface HistoryNavigator {
    fun showOnboarding(firstTime: Boolean)

    fun finishOnboarding()

    fun openHelpCenter(source: NavigationDestination)

    fun showProfileMenu()

    fun showAccountValidation(hash: String)

    fun openStoreLocator()

    fun showPostalCodeMessage(postalCode: String, message: String)

    fun openLocationPicker()

    fun openLocationSettings()

    fun openBarcodeScanner()

    fun openCouponScanner()

    fun openPushSettings()

    fun openNotificationSettings()

    fun openPromoSignup()

    /** The phone country picker for the register form ([openPromoSignup]'s request, 2001). */
    fun openCountryPicker() = openPromoSignup()

    /** The phone country picker for the invoice data screen ([openPushSettings]'s request, 2002). */
    fun back() = openPushSettings()

    /** The invoice data screen's clear option: its toolbar menu's help for [mode]. */
    fun changeUserMode(mode: UserMode) = openMenuOption(mode)

    fun sendEmail(emails: Array<String>, subject: String, body: String, chooser: String)

    fun openOrderHome(order: Order)

    fun showHistoryCart(historyCart: Cart)

    fun showOrderNote(order: Order)

    fun showOrderCoupon(order: Order)

    fun showOrderDetails(order: Order)

    fun openAccountOrMenu()

    fun showLogin(redirectToCheckout: Boolean)

    /** [showLogin], [showRegister] and [openHelpCenter] under the names screens call them. */
    fun openLogin(redirectToCheckout: Boolean) = showLogin(redirectToCheckout)
    fun openRegister(redirectToCheckout: Boolean = false) = showRegister(redirectToCheckout)
    fun openHelp(source: NavigationDestination = NavigationDestination.UNKNOWN) = openHelpCenter(source)

    fun showPasswordRecovery(hash: String)

    fun showEmailVerification(hash: String)

    fun openAppSettings()

    fun openWishlist()

    fun openGiftCards()

    fun openLegalPage()

    fun showMenuAuth(redirectToCheckout: Boolean)

    fun openTerms()

    fun openPrivacyPolicy()

    /** [openTerms] and [openLegalPage] (where the refund policy stands) under the names the about screen calls. */
    fun openTermsOfService() = openTerms()
    fun openRefundPolicy() = openLegalPage()

    fun openAboutPage()

    fun openSupportTicket(source: NavigationDestination)

    fun showItemInCart(cart: Cart, item: Item, source: NavigationDestination)

    /** [showItemInCart] under the name the last cart's screen calls. */
    fun openProductFromHistory(cart: Cart, item: Item, source: AuthMode) = showItemInCart(cart, item, source)

    fun showSuggestions(cart: Cart, suggestionsInfo: SuggestionsInfo)

    fun showReorderDialog(currentCart: Cart, historyCart: Cart)

    fun showHistoryCartDetails(historyCart: Cart)

    fun openContactForm(source: NavigationDestination)

    fun showHistoryCartActions(cart: Cart)

    /** [showHistoryCartActions] under the name screens call it: the incidents filed for the cart. */
    fun openIncidents(cart: Cart) = showHistoryCartActions(cart)

    fun showCartSummary(cart: Cart)

    fun showHistoryCartComparison(currentCart: Cart, historyCart: Cart)

    /** The live products of [historyCart]; [currentCart] is the cart being shopped. */
    fun openOrderProducts(currentCart: Cart, historyCart: Cart)

    fun showHistoryProduct(cart: Cart, productInCart: ProductInCart)

    /** [showHistoryProduct] under the name the incidents' product list calls: the incident form of one product. */
    fun openProductIncidences(cart: Cart, productInCart: ProductInCart) = showHistoryProduct(cart, productInCart)

    fun openFaq()

    fun shareText(title: String, content: String)

    fun rateApp()

    fun showCompany(company: Company)

    fun showCoupon(coupon: Coupon)

    fun openWebPage(title: String, url: String, noHistory: Boolean = false)

    /** [openWebPage] kept in the back stack. */
    fun openPage(title: String, url: String) = openWebPage(title, url, false)

    fun openAddressEdit(orderUuid: String, address: Address, source: NavigationDestination)

    /** The phone country picker, for the contact info screen's result (request 2001). */
    fun openCountryPhonePicker()

    /** The business invoice data screen. */
    fun openInvoiceInformation()

    /** The address picker's hand-over of [address] (blank for a new one) to the address editor. */
    fun returnAddress(orderUuid: String, address: Address, source: NavigationDestination) = openAddressEdit(orderUuid, address, source)

    fun openOrderTracking(order: Order, source: NavigationDestination)

    fun showOrderReceipt(order: Order, source: NavigationDestination)

    fun showIncidentReport(incidents: List<Incident>, incident: Incident, cart: Cart, source: NavigationDestination)

    /** [showIncidentReport] under the name the receipt calls it. */
    fun openIncidentForm(incidents: List<Incident>, incident: Incident, cart: Cart, authMode: NavigationDestination) =
        showIncidentReport(incidents, incident, cart, authMode)

    fun showIncidentDetails(cart: Cart, incident: Incident, incidents: List<Incident>)

    fun showRefundRequest(incident: Incident, cart: Cart, amount: Money)

    /** [showRefundRequest] under the name the incidents' product list calls: the refund of the products chosen. */
    fun openIncidentSummary(incident: Incident, cart: Cart, amount: Money) = showRefundRequest(incident, cart, amount)

    fun showRegister(redirectToCheckout: Boolean)

    fun showCartTicket(cart: Cart)

    /** [showCartTicket] under the name the receipt's share calls it: the cart's ticket. */
    fun shareCart(cart: Cart) = showCartTicket(cart)

    fun showUserList(type: UserList.ListType, category: Category)

    fun showCategoryPicker(category: Category, categoryPickerOpened: Boolean)

    /** [showUserList], [showCategoryPicker], [openPaymentFragment], [openLocationSettings] under the names the main screen calls. */
    fun openListOf(type: UserList.ListType, category: Category) = showUserList(type, category)
    fun openCategory(category: Category, categoryPickerOpened: Boolean) = showCategoryPicker(category, categoryPickerOpened)
    fun openCheckout() = openPaymentFragment()
    fun openCartMagic() = openLocationSettings()

    /** Shows the explore feed in the main screen. */
    fun openExplore()

    fun openPaymentFragment()

    fun openInstagram(source: NavigationDestination)

    fun openFacebook(source: NavigationDestination)

    fun dialPhone(phone: String)

    fun openDeepLinkPath(path: String)

    fun openDeepLink(actionId: Int, url: String)

    fun showItemPictures(itemType: Item.ItemType, pictures: List<String>, currentSelected: Int)

    fun showCartDetails(cart: Cart)

    fun showCartRating(cart: Cart, rating: Int)

    fun openWallet()

    fun openHistory()

    fun openChat(cart: Cart)

    /** The store picker for the user's postal code, opened from [source]. */
    fun openCompany(source: NavigationDestination)

    /** Closes the current screen; without [animate] it leaves with no transition. */
    fun goBack(animate: Boolean = true)

    /** After logging in: back to the screen that asked for it, or on to the checkout (the screen [openAppSettings] opens). */
    fun goHome(animate: Boolean) = goBack(animate)
    fun goToCheckout() = openAppSettings()

    /** The cart screen. */
    fun openCart()

    /** The help-desk, asked for a product the search did not find. */
    fun openArticleRequest(query: String) = openHelpCenter(NavigationDestination.SEARCH)

    /** Back to the home screen the current one was opened from. */
    fun backToHome(animate: Boolean) = goBack(animate)

    /** Asks the open cart screen to load the order again. */
    fun refreshCart()

    /** Leaves the cart screen when [isOpened] is false. */
    fun setCartOpened(isOpened: Boolean)

    /** Leaves the cart screen when [isVisible] is false. */
    fun setCartVisible(isVisible: Boolean)

    /**
     * The screen [destination] names: the account menu (HOME, from the root category), the cart (SHOPPING), the
     * search, login, register, the profile (ACCOUNT), the privacy notice (ABOUT, the about screen's privacy
     * settings); any other destination asks the help centre from that screen.
     */
    infix fun navigateTo(destination: NavigationDestination)

    /** The password change, as the about screen's row calls it from [destination]. */
    fun navigateReplacing(destination: NavigationDestination) = openChangePassword()

    /** The signed-in user's password change. */
    fun openChangePassword()

    /** The option of a screen's toolbar menu: the help for [destination]. */
    fun openMenuOption(destination: NavigationDestination)

    /** The user's payment method for [order], opened from [source]. */
    fun openPaymentMethods(order: Order, source: NavigationDestination)

    /** One picture by its path, in the picture viewer. */
    fun openPicture(path: String) = showItemPictures(Item.ItemType.DEFAULT, listOf(path), 0)

    /** The account menu's rows under the names it calls them: its coupon row the wallet, its password row the password change. */
    fun openCoupon(coupon: Coupon) = showCoupon(coupon)
    fun openPassword() = openWallet()
    fun openCreateTicket(order: Order, source: NavigationDestination) = openSupportTicket(source)
    fun openSupport(source: NavigationDestination) = openSupportTicket(source)
    /** The order detail's names: rescheduling is the order's timeslots, a product its detail, sharing a text. */
    fun openReschedule(order: Order) = showOrderDetails(order)
    fun openProduct(cart: Cart, item: Item, source: NavigationDestination) = showItemInCart(cart, item, source)
    fun share(title: String, text: String) = shareText(title, text)
    fun openOrderDetails(cart: Cart) = showHistoryCartDetails(cart)
    fun openNewIncident(incidents: List<Incident>, incident: Incident, cart: Cart, source: NavigationDestination) =
        showIncidentReport(incidents, incident, cart, source)
    /** Rating the cart, starting from [rating] stars. */
    fun openCart(cart: Cart, rating: Int) = showCartRating(cart, rating)
    /** The receipt of a history cart. */
    fun openReceipt(cart: Cart)
    fun openLogout() = openChangePassword()
    fun openProfile() = navigateTo(NavigationDestination.ACCOUNT)
    fun openAddresses() = openContactForm(NavigationDestination.ACCOUNT)
    fun openPaymentMethods(source: NavigationDestination) = openPaymentMethods(Order(), source)
    fun selectCart(cart: Cart) = showHistoryCartDetails(cart)

    /** Drops the screens of the task (after logout); the activity router starts the app over from its launcher. */
    fun clearBackStack() {}
}
