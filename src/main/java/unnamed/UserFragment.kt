/*
 * Account screen that shows the user, coupon banner, selected cart and past orders provided by
 * AccountViewModel, and sends taps to the router. onViewCreated builds the progress overlay, order
 * list and click listeners, binds itself as the presenter's view, then asks for all data. The
 * presenter answers through renderEffect, updateItems, showLoading and logout, and it is detached
 * in onDestroyView. The companion's extension functions hold the click handlers so that they can
 * reach the fragment's router and presenter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.isMgmActive
import com.syvolix.client.presentation.base.BaseFragment
import com.rennevio.core.presentation.adapters.managers.HorizontalLayoutManager
import org.koin.android.ext.android.inject
import unnamed.AccountViewModel.View2
import unnamed.AccountViewModel.ViewEffect
import unnamed.AccountViewModel.ViewState

class UserFragment : BaseFragment(R.layout.fragment_user), View2 {

    companion object {
        private fun UserFragment.onCouponClick(user: User) {
            router.openCoupon(user.coupon)
        }

        private fun UserFragment.onPasswordClick() {
            router.openPassword()
        }

        private fun UserFragment.onCancelOrderClick(order: Order) {
            router.openCreateTicket(order, AuthMode.ACCOUNT)
        }

        private fun UserFragment.onTrackOrderClick(order: Order) {
            router.openOrderTracking(order, AuthMode.ACCOUNT)
        }

        private fun UserFragment.onLogoutClick() {
            router.openLogout()
        }

        /**
         * Shows a confirm dialog, and the presenter logs out only from its confirm callback;
         * nothing happens while activity is null.
         */
        private fun UserFragment.onRetryClick() {
            activity?.let { infoActivity ->
                val dialog = ConfirmDialogFactory.createDialog(infoActivity) {
                    presenter.logout()
                }
                dialog.showOnUiThread(infoActivity)
            }
        }

        private fun UserFragment.onProfileClick() {
            router.openProfile()
        }

        private fun UserFragment.onAddressClick() {
            router.openAddresses()
        }

        private fun UserFragment.onPaymentClick() {
            router.openPaymentMethods(AuthMode.ACCOUNT)
        }

        private fun UserFragment.onHelpClick() {
            router.openHelp()
        }

        private fun UserFragment.onSupportClick() {
            router.openSupport(AuthMode.ACCOUNT)
        }
    }

    /**
     * Passes adapter cart events to the fragment's router: a changed cart is selected, and a
     * cleared cart opens the profile.
     */
    class CartActionListener(private val fragment: UserFragment) : CartListener {

        override fun onCartChanged(cart: Cart) {
            fragment.router.selectCart(cart)
        }

        override fun onCartCleared() {
            fragment.router.openProfile()
        }
    }

    /**
     * Every helper below goes through binding?., so it does nothing and returns null when binding
     * is null.
     */
    private val binding by viewBinding(FragmentUserBinding::bind)

    private val presenter: AccountViewModel by inject()

    /**
     * Created once per fragment instance and kept across view recreation; requireActivity throws
     * if the fragment is not attached.
     */
    private val progressBar by lazy {
        ProgressBars.create(requireActivity())
    }

    /**
     * Outlives the view, so setupRecyclerView attaches the same adapter to each new list.
     */
    private val adapter by lazy {
        OrderAdapter(listener = CartActionListener(this))
    }


    /**
     * Each call replaces both button listeners, so the buttons always act on the most recently
     * bound order.
     */
    fun bindOrderActions(order: Order) = binding?.run {
        cancelOrderButton.setOnClickListener { onCancelOrderClick(order) }
        trackOrderButton.setOnClickListener { onTrackOrderClick(order) }
    }

    fun bindUser(user: User) = binding?.run {
        // Greets the user by the first space-separated word, so "Ann Lee" becomes "Ann"; the text
        // is set to null when context is null.
        header.greetingText.text = context?.let { context ->
            context.getStringWithArgs(
                R.string.user_greeting,
                user.name.split(" ").firstOrNull() ?: user.name
            )
        }
        logoutCard.text = stringOf(R.string.user_coupons_pending) +
            " · " + user.coupon.pending.formatted()
        // The coupon action and banner are wired only when isMgmActive is false; otherwise both
        // are hidden.
        if (!appDependency.experiments.isMgmActive()) {
            actionMgm.setOnClickListener { onCouponClick(user) }
            bannerMgmLayout.bannerMgmView.run {
                setText(user.coupon.title)
                setSubtitle(user.coupon.summary)
                setupAction { router.openCoupon(user.coupon) }
            }
        } else {
            bannerMgmLayout.bannerMgmView.hide()
            actionMgm.hide()
        }
    }

    fun setupRecyclerView() = binding?.pastOrders?.let {
        val context = it.context
        it.layoutManager = HorizontalLayoutManager(context)
        it.itemAnimator = ListItemAnimator()
        it.setHasFixedSize(false)
        it.adapter = adapter
    }

    fun attachProgressOverlay() = binding?.run {
        header?.let {
            (progressBar.parent as? ViewGroup)?.removeView(progressBar)
            it.progressContainer.addView(progressBar)
            CollapsingToolbarController(
                it.toolbar,
                it.progressContainer,
                R.color.icon,
                R.color.transparent
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter from calling into a view that no longer exists.
        presenter.detachView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The non-short-circuit and evaluates both sides; the Account tab opens only when the
        // fragment becomes visible and the flag is set.
        if (!hidden and appDependency.shouldOpenAccount) {
            openScreen(Screen.Tab.Account)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are prepared before presenter.bind and reload, so any early
        // callback finds them in place.
        attachProgressOverlay()
        setupRecyclerView()
        bindClickListeners()
        presenter.bind(view = this)
        reload()
    }

    fun bindClickListeners() = binding?.run {
        logoutCard.setOnClickListener { onPasswordClick() }
        editContainer.setOnClickListener { onProfileClick() }
        addressContainer.setOnClickListener { onAddressClick() }
        paymentContainer.setOnClickListener { onPaymentClick() }
        helpContainer.setOnClickListener { onHelpClick() }
        supportContainer.setOnClickListener { onSupportClick() }
        logoutContainer.setOnClickListener { onLogoutClick() }
        // Tapping ordersLover opens the logout confirmation in onRetryClick.
        ordersLover.setOnClickListener { onRetryClick() }
    }

    override fun renderEffect(viewEffect: Any) {
        // Unchecked cast: any effect that is not a ViewEffect throws ClassCastException.
        renderState(viewEffect as ViewEffect)
    }

    fun renderState(viewEffect: ViewEffect) {
        binding?.run {
            when (viewEffect) {
                is ViewEffect.UserLoaded -> {
                    logoutCard.text = stringOf(R.string.user_coupons_pending) +
                        " · " + viewEffect.user.coupon.pending.formatted()
                    bindUser(viewEffect.user)
                }
                is ViewEffect.CartSelected -> {
                    // Wraps the single cart in an Order keyed by its cashOrderUuid, so the cancel
                    // and track buttons act on that cart.
                    bindOrderActions(Order(viewEffect.cart.cashOrderUuid, listOf(viewEffect.cart)))
                    // Shows the status banner, whose action reselects the cart, in place of the
                    // mgm container; Dismiss reverses this.
                    statusNotificationView.apply {
                        update(viewEffect.cart) { router.selectCart(viewEffect.cart) }
                        show()
                    }
                    mgmContainerLayout.hide()
                }
                ViewEffect.Dismiss -> {
                    statusNotificationView.hide()
                    mgmContainerLayout.show()
                }
            }
        }
    }

    override fun updateItems(viewState: ViewState) {
        val list = viewState.items
        // The state's updateCurrentList flag is passed through unchanged, and optionsBox is
        // visible only when the list has items.
        adapter.update(list, viewState.updateCurrentList)
        binding?.optionsBox?.setVisible(list.isNotEmpty())
    }

    override fun showLoading(loading: LoadState) {
        // Uses the same lazily created progressBar that attachProgressOverlay placed in the
        // header.
        showLoadingState(progressBar, loading)
    }

    override fun logout() {
        BeaconHelper.logout()
    }

    fun reload() {
        // Both onViewCreated and external callers use this to have the presenter load every
        // section again.
        presenter.loadAll()
    }
}
