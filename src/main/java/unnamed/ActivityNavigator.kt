/*
 * Implements HistoryNavigator by turning each navigation request into starting a screen, showing a
 * sheet, or firing an external intent from the one activity it was built with. That activity may
 * be null. Calls that reach it through ?. or let then do nothing, while the sheet methods that
 * need a MainActivity throw IllegalArgumentException. Direct starts go through
 * startActivitySafely, which starts the screen at once, or launchActivity, which posts the start
 * to UiThread and checks the activity only when the post runs. The tracker records the help center
 * screen and social-link events, and preferences supply the market id, the rated flag and the
 * tokens used in the ticket URL.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.syvolix.client.R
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
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity
import com.syvolix.client.presentation.ui.account.password.ChangePasswordActivity
import com.syvolix.client.presentation.ui.history.HistoryActivity
import com.syvolix.client.presentation.ui.main.MainActivity
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingNoPostalCodeActivity
import com.melvinia.beacon.ui.BeaconActivity
import org.greenrobot.eventbus.EventBus

/**
 * Utility class for starting new activities
 */
class ActivityNavigator(
    private val activity: Activity?,
    private val trackerManager: TrackerManager<*>,
    private val preferences: AppSettings
) : HistoryNavigator {

    companion object {}

    // region Onboarding

    override fun showOnboarding(firstTime: Boolean) {
        // The three flags together clear the whole current task, so onboarding becomes its only
        // screen and back cannot return to what was open before; without an activity nothing
        // happens.
        activity?.let { act ->
            OnboardingIntent(firstTime).toIntent(act)
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                .let { startActivitySafely(it) }
        }
    }

    override fun finishOnboarding() {
        // The postal code screen is started first, and the current activity is finished only when
        // it is the no-postal-code screen, so a call from any other screen leaves that screen on
        // the back stack.
        OnboardingPostalCodeNavigator.launch(activity)
        (activity as? OnboardingNoPostalCodeActivity)?.finish()
    }

    override fun openCompany(source: NavigationDestination) = PickerArgs(source).launch(activity)

    /**
     * After logout: the task's screens go and the app starts over from its launcher, as on a first start, since logout
     * clears the session, the store and the onboarding flag (the launcher opens a new session).
     */
    override fun clearBackStack() {
        activity?.let { LaunchIntentBuilder(true).build(it).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).let(::startActivitySafely) }
    }

    override fun goBack(animate: Boolean) {
        activity?.finish()
        // Passing 0, 0 right after finish removes the exit animation; it has to follow finish to
        // apply to that transition.
        if (!animate) activity?.overridePendingTransition(0, 0)
    }

    // endregion

    // region Home
    override fun openHelpCenter(source: NavigationDestination) {
        activity?.let {
            BeaconActivity.open(it)
            // The screen is tracked only when an activity exists, so a null activity neither opens
            // the help center nor records it.
            trackerManager.trackScreen(ScreenRoute.ChatCc)
        }
    }

    override fun showProfileMenu() {
        // A null activity also fails the is-check, so this throws for null as well as for any
        // non-MainActivity, which makes both casts below hold.
        activity.let { if (it !is MainActivity) throw IllegalArgumentException() }
        ProfileMenuSheet.show(activity as FragmentActivity, (activity as MainActivity).binding.fragmentContainer.id)
    }

    /**
     * Account validation, password recovery and email verification all open the same new-password
     * deep link and differ only in deepLinkType.
     */
    override fun showAccountValidation(hash: String) = NewPasswordDeepLink(hash = hash, deepLinkType = DeepLinkType.ACCOUNT_VALIDATION).launch(activity)
    // endregion

    // region MapHome
    override fun openStoreLocator() {
        StoreLocatorNavigator.launch(activity)
    }

    override fun showPostalCodeMessage(postalCode: String, message: String) = OnboardingNoPostalCodeArgs(postalCode, message).launch(activity)

    override fun openLocationPicker() {
        LocationPickerNavigator.launch(activity)
    }

    // endregion

    // region MapLocationPicker
    override fun openLocationSettings() {
        MagicCartFirstTimeNavigator.launch(activity)
    }
    // endregion

    // region ItemSearch
    override fun openBarcodeScanner() {
        // The scanner uses the cart's company when the activity is a MainActivity whose state has
        // a cart; otherwise it falls back to a Company built from the stored market id, so with no
        // cart it gets Company(id = preferences.marketId).
        SearchArgs((activity as? MainActivity)?.state?.cart?.company ?: Company(id = preferences.marketId)).launch(activity)
    }

    override fun openCouponScanner() {
        HistoryNavigation.launch(activity)
    }

    // endregion

    // region Push Notifications
    override fun openPushSettings() {
        // Same SignupNavigation as openPromoSignup but with false and a different request code, so
        // the two results can be told apart.
        SignupNavigation(false).launchForResult(activity, 2002)
    }

    override fun openNotificationSettings() = SplashIntentProvider.startFrom(activity)

    override fun openPromoSignup() {
        SignupNavigation(true).launchForResult(activity, 2001)
    }

    override fun sendEmail(emails: Array<String>, subject: String, body: String, chooser: String) {
        // The extras carry the recipient array, subject and body; the chooser wraps the send
        // intent under the given title so the user picks the mail app.
        val email = Intent(Intent.ACTION_SEND_MULTIPLE).putExtras(
            Pair(Intent.EXTRA_EMAIL, emails),
            Pair(Intent.EXTRA_SUBJECT, subject),
            Pair(Intent.EXTRA_TEXT, body)
        )
        email.type = "plain/text"
        val intent = Intent.createChooser(email, chooser)
        startActivitySafely(intent)
    }

    // endregion

    // region OrdersMenu
    override fun openOrderHome(order: Order) {
        activity?.let {
            // Builds a two-level stack with MainActivity as root, flagged CLEAR_TASK, and either
            // the history list or one cart's history screen on top, so back from the top screen
            // returns to MainActivity.
            Intent(it, MainActivity::class.java).let { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Multi-cart orders land on the history list, while single-cart orders open their
                // only cart directly.
                if (order.isMultiCart)
                    TaskStackBuilder.create(it).also { nextStackIntent ->
                        nextStackIntent.addNextIntent(intent)
                        nextStackIntent.addNextIntent(Intent(it, HistoryActivity::class.java))
                    }.startActivities()
                else
                    TaskStackBuilder.create(it).also { nextStackIntent ->
                        nextStackIntent.addNextIntent(intent)
                        // first() throws NoSuchElementException when the order has no carts, so
                        // this branch needs at least one cart.
                        nextStackIntent.addNextIntent(HistoryCartDestination(order.carts.first()).toIntent(activity))
                    }.startActivities()
            }
        }
    }

    override fun showHistoryCart(historyCart: Cart) = HistoryCartDestination(historyCart).launch(activity)

    override fun showOrderNote(order: Order) {
        OrderNoteIntent(order.uuid, order.note, order.replacement, OrderMapper.toCheckoutParams(order)).launch(activity)
    }

    override fun showOrderCoupon(order: Order) {
        OrderCouponIntent(order.uuid, order.firstCoupon, OrderMapper.toCheckoutParams(order), OrderMapper.toCouponParams(order)).open(activity)
    }

    override fun showOrderDetails(order: Order) = TimeslotsNavigation(order.uuid).launch(activity)

    // endregion

    // region AccountOrMenu
    override fun openAccountOrMenu() {
        // A rated app opens the wallet; otherwise the menu login screen opens without a checkout
        // redirect.
        val isAppRated = preferences.isAppRated
        if (isAppRated) {
            WalletIntentFactory.launch(activity)
        } else if (!isAppRated) {
            showMenuAuth(false)
        }
    }
    // endregion

    // region Login
    override fun showLogin(redirectToCheckout: Boolean) = LoginOrRegisterDestination(LoginOrRegisterActivity.Companion.Destination.LOGIN, redirectToCheckout).launch(activity)

    override fun showPasswordRecovery(hash: String) {
        NewPasswordDeepLink(hash = hash, deepLinkType = DeepLinkType.PASS_RECOVERY).launch(activity)
    }

    override fun showEmailVerification(hash: String) {
        NewPasswordDeepLink(hash = hash, deepLinkType = DeepLinkType.EMAIL_VERIFICATION).launch(activity)
    }

    // endregion

    // region Menu
    override fun openAppSettings() {
        CheckoutNavigation.launch(activity)
    }

    override fun openWishlist() = WishlistNavigator.launch(activity)

    override fun openGiftCards() = GiftCardsNavigator.launch(activity)

    /**
     * Without an activity no string resource can be read, so the title falls back to empty.
     */
    override fun openLegalPage() =
        WebPage(title = activity?.getStringResource(R.string.about_option_legal) ?: "", url = "https://www.shop.example/legal").launch(activity)

    override fun showMenuAuth(redirectToCheckout: Boolean) {
        LoginOrRegisterDestination(LoginOrRegisterActivity.Companion.Destination.MENU, redirectToCheckout).launch(activity)
    }

    override fun openTerms() {
        WebPage(title = activity?.getStringResource(R.string.about_option_terms) ?: "", url = "https://www.shop.example/legal/terms").launch(activity)
    }

    override fun openPrivacyPolicy() = WebPage(title = activity?.getStringResource(R.string.about_option_privacy) ?: "", url = "https://www.shop.example/legal/privacy").launch(activity)

    override fun openAboutPage() = AboutNavigator.launch(activity)

    override fun openSupportTicket(source: NavigationDestination) {
        SupportTicketNavigation(source).launch(activity)
    }
    // endregion

    // region Cart
    override fun showItemInCart(cart: Cart, item: Item, source: NavigationDestination) {
        DetailRoute(cart = cart, item = item, source = source).launch(activity)
    }

    // endregion

    // region CartSuggestions
    override fun showSuggestions(cart: Cart, suggestionsInfo: SuggestionsInfo) {
        CartSuggestionsSheet(cart, suggestionsInfo).show(activity as? FragmentActivity)
    }

    override fun showReorderDialog(currentCart: Cart, historyCart: Cart) {
        // Opens the same screen with the same two uuids as showHistoryCartComparison; only the
        // argument style differs.
        HistoryLastCartNavigation(currentCart.uuid, historyCartUuid = historyCart.uuid).launch(activity)
    }

    // endregion

    // region Checkout
    override fun showHistoryCartDetails(historyCart: Cart) = HistoryDetailInfoDestination(historyCart).launch(activity)

    override fun openContactForm(source: NavigationDestination) {
        AddressPickerNavigation(source).launch(activity)
    }

    override fun showHistoryCartActions(cart: Cart) {
        CartActionsNavigation(cart).launch(activity)
    }

    override fun showCartSummary(cart: Cart) {
        CartSummaryNavigation(cart).launch(activity)
    }

    override fun showHistoryCartComparison(currentCart: Cart, historyCart: Cart) {
        HistoryLastCartNavigation(currentCart.uuid, historyCart.uuid).launch(activity)
    }

    /**
     * HistoryProductsArgs takes the history cart uuid first and the current cart uuid second, the
     * reverse of this method's parameter order.
     */
    override fun openOrderProducts(currentCart: Cart, historyCart: Cart) =
        HistoryProductsArgs(historyCart.uuid, currentCart.uuid).launch(activity)

    override fun openReceipt(cart: Cart) = HistoryReceiptRoute(cart).launch(activity)

    // endregion

    // region CartComparison
    override fun showHistoryProduct(cart: Cart, productInCart: ProductInCart) {
        IncidentsProductDestination(cart, productInCart).launchForResult(activity, 3001)
    }

    override fun openFaq() {
        openWebPage(
            title = activity?.getStringResource(R.string.about_option_faq) ?: "",
            url = "https://www.shop.example/faq"
        )
    }

    override fun shareText(title: String, content: String) {
        val share = Intent(Intent.ACTION_SEND).putExtras(Pair(Intent.EXTRA_SUBJECT, title), Pair(Intent.EXTRA_TEXT, content))
        share.type = "text/plain"
        // With no activity the chooser title is null; the intent still goes to
        // startActivitySafely, which then starts nothing.
        val intent = Intent.createChooser(share, activity?.getStringResource(R.string.common_label_share))
        startActivitySafely(intent)
    }

    override fun rateApp() {
        try {
            // startActivity throws ActivityNotFoundException when no app handles the market
            // scheme, and the catch then tries the web store link; with no activity nothing starts
            // and nothing throws.
            startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.grocery")))
        } catch (e: ActivityNotFoundException) {
            // Google play app is not installed, open in web
            runIf("https://play.google.com/store/apps/details?id=com.example.grocery".isNotEmpty()) {
                startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.grocery")))
            }
        }
    }

    // endregion

    // region HistoryCart
    override fun showCompany(company: Company) = CompanyDetailNavigation(company).launch(activity)

    override fun showCoupon(coupon: Coupon) = CouponIntentFactory(coupon).launch(activity)

    override fun openWebPage(title: String, url: String, noHistory: Boolean) {
        // An empty url is ignored, so no web page opens for it.
        runIf(url.isNotEmpty()) {
            WebPage(title, url, noHistory).launch(activity)
        }
    }

    // endregion

    // region HistoryDetailInfo
    override fun openAddressEdit(orderUuid: String, address: Address, source: NavigationDestination) {
        AddressEditNavigation(orderUuid, address, source).startForResult(activity, 4001)
    }

    override fun openCountryPhonePicker() = CountryPhonePickerScreen(true).launchForResult(activity, 2001)

    override fun openInvoiceInformation() = BusinessContactInfoNavigation.launch(activity)

    override fun openOrderTracking(order: Order, source: NavigationDestination) {
        ContactInfoIntentFactory(OrderMapper.toCheckoutParams(order), source).launch(activity)
    }

    override fun showOrderReceipt(order: Order, source: NavigationDestination) =
        OrderReceiptNavigation(order.uuid, OrderMapper.toCheckoutParams(order), source).launch(activity)

    /**
     * Starts the activity represented by the given [Intent] from the current activity, if there is one.
     *
     * @return `null` if there is no current activity
     */
    private fun startActivitySafely(intent: Intent) = activity?.let { activity.startActivity(intent) }

    private fun launchActivity(intent: Intent) {
        // The start is posted to the UI thread, so it runs after the caller returns; the activity
        // is checked when the post runs, and any exception from startActivity surfaces there
        // rather than in the caller.
        UiThread.post {
            activity?.also { it.startActivity(intent) }
        }
    }

    // endregion

    // region HistoryCartDetails
    override fun showIncidentReport(incidents: List<Incident>, incident: Incident, cart: Cart, source: NavigationDestination) {
        IncidentsProductsIntent(incidents, incident, cart, source).startActivity(activity)
    }

    // endregion

    // region IncidentsProductsIntent
    override fun showIncidentDetails(cart: Cart, incident: Incident, incidents: List<Incident>) {
        IncidentDetailsNavigation(cart, incident, incidents).launch(activity)
    }

    // endregion

    // region CartDetails
    override fun showRefundRequest(incident: Incident, cart: Cart, amount: Money) {
        RefundRequestNavigation(incident, cart, amount).launch(activity)
    }

    // endregion

    // region Signup
    override fun showRegister(redirectToCheckout: Boolean) {
        LoginOrRegisterDestination(LoginOrRegisterActivity.Companion.Destination.REGISTER, redirectToCheckout).launch(activity)
    }

    // endregion

    // region CheckoutPayment
    override fun showCartTicket(cart: Cart) {
        // The cart uuid and the stored token are appended as query parameters, and the resulting
        // URL is opened through openWith on the current activity.
        val url = "https://api.grocery.example/"
            .replace("{environment}", preferences.pushToken)
            .plus("v7/order/cart/ticket?cart_uuid=${cart.uuid}&token=${preferences.token}")
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).openWith(activity)
    }

    override fun showUserList(type: UserList.ListType, category: Category) {
        // The check also rejects a null activity; because activity is a private val, it is then
        // smart-cast to MainActivity, so binding is reachable without a cast.
        if (activity !is MainActivity) throw IllegalArgumentException()
        val fragment = UserListSheet(type, category)
        fragment.show(activity, activity.binding.fragmentContainer.id)
    }

    override fun showCategoryPicker(category: Category, categoryPickerOpened: Boolean) {
        if (activity !is MainActivity) throw IllegalArgumentException()
        val fragment = CategoryPickerSheet(category, categoryPickerOpened)
        fragment.show(activity, activity.binding.fragmentContainer.id)
    }

    override fun openPaymentFragment() {
        // Same MainActivity requirement and smart cast as showUserList.
        if (activity !is MainActivity) throw IllegalArgumentException()
        PaymentFragmentFactory.show(activity, activity.binding.fragmentContainer.id)
    }

    override fun openExplore() {
        if (activity !is MainActivity) throw IllegalArgumentException()
        ExploreSheet.show(activity, activity.binding.fragmentContainer.id)
    }

    override fun openInstagram(source: NavigationDestination) {
        // Goes through launchActivity, so the view intent starts on the posted UI task while the
        // event below is tracked at once.
        launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleshop")))
        trackerManager.trackEvent(AnalyticsEvent.OpenSocialEvent(social = "instagram", source = source))
    }

    override fun openFacebook(source: NavigationDestination) {
        try {
            // getPackageInfo throws when the Facebook app is missing, which jumps to the web
            // fallback; with no activity it yields null without throwing, and startActivitySafely
            // starts nothing.
            activity?.packageManager?.getPackageInfo("com.facebook.katana", 0)
            startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/profile.php?id=100000000000000")))
        } catch (e: Exception) {
            // If the Facebook app is not installed, open the web version
            launchActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000000")))
        }
        // The event is tracked whichever branch ran, even when nothing could be opened.
        trackerManager.trackEvent(AnalyticsEvent.OpenSocialEvent(social = "facebook", source = source))
    }

    override fun dialPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        launchActivity(intent)
    }

    override fun openDeepLinkPath(path: String) {
        DeepLinkPathNavigation(path).launch(activity)
    }

    override fun openDeepLink(actionId: Int, url: String) {
        InterstitialDestination(actionId, url).launch(activity)
    }

    override fun showItemPictures(itemType: Item.ItemType, pictures: List<String>, currentSelected: Int) {
        PicturesViewerIntent(itemType, pictures, currentSelected).startActivity(activity)
    }

    override fun showCartDetails(cart: Cart) = CartDetailsNavigation(cart).launch(activity)

    override fun openWallet() = WalletIntentFactory.launch(activity)

    override fun openHistory() {
        // The explicit intent to HistoryActivity is built only when an activity exists, so without
        // one nothing happens.
        activity?.let { startActivitySafely(Intent(it, HistoryActivity::class.java)) }
    }

    override fun openChat(cart: Cart) = WorkerChatArgs(cart).launch(activity)

    override fun showCartRating(cart: Cart, rating: Int) {
        RatingArgs(cart, rating).startRatingActivity(activity)
    }
    // endregion

    // region Cart
    override fun openCart() = CartIntentFactory.launch(activity)

    /**
     * Posts to the default EventBus, so any subscriber registered for CartRefreshEvent is
     * notified; this navigator holds no reference to those subscribers.
     */
    override fun refreshCart() = EventBus.getDefault().post(CartRefreshEvent())

    /**
     * Both cart callbacks close the current activity through goBack when told the cart is no
     * longer opened or visible; true leaves it alone.
     */
    override fun setCartOpened(isOpened: Boolean) = runUnless(isOpened) { goBack() }

    override fun setCartVisible(isVisible: Boolean) = runUnless(isVisible) { goBack() }

    /**
     * Every branch yields Unit, so the when can serve as the function body; destinations not
     * listed fall back to the help center.
     */
    override fun navigateTo(destination: NavigationDestination) = when (destination) {
        NavigationDestination.HOME -> showProfileMenu()
        NavigationDestination.SHOPPING -> openCart()
        NavigationDestination.SEARCH -> openBarcodeScanner()
        NavigationDestination.LOGIN -> showLogin(false)
        NavigationDestination.REGISTER -> showRegister(false)
        // ACCOUNT opens order tracking for a default-constructed Order, with ACCOUNT itself as the
        // source.
        NavigationDestination.ACCOUNT -> openOrderTracking(Order(), destination)
        // The explicit Unit keeps this branch's type in line with the others; the dialog is given
        // this navigator along with the activity.
        NavigationDestination.ABOUT -> { activity?.let { NavigationDialogs.create(it, this).show() }; Unit }
        else -> openHelpCenter(destination)
    }

    override fun openChangePassword() {
        activity?.let { startActivitySafely(it.intentOf<ChangePasswordActivity>()) }
    }

    /**
     * Every menu option opens the help center, whatever the destination.
     */
    override fun openMenuOption(destination: NavigationDestination) = openHelpCenter(destination)

    override fun openPaymentMethods(order: Order, source: NavigationDestination) =
        PaymentArgs(method = source).launch(activity)
    // endregion
}
