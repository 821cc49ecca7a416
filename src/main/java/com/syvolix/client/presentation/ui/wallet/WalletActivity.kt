/*
 * Shows the user's wallet coupon. The view model is attached with this activity as its view and
 * then loaded, and it reports back through onStateChanged and renderState. A loaded coupon fills
 * the collapsing header, a tabbed pager of transactions and a banner, and experiment flags decide
 * whether the transactions layout and the banner appear. The toolbar's share action builds its
 * text from the view model's current share data, falls back to the session code, hands the text to
 * the router and dispatches an analytics event. The binding is created lazily, so its first use in
 * setupToolbar during onCreate is what installs the layout.
 */
package com.syvolix.client.presentation.ui.wallet

import android.os.Bundle
import android.view.MenuItem
import com.syvolix.client.R
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.hasUserShareText
import com.syvolix.client.domain.model.isMgmActive
import com.syvolix.client.domain.model.isWalletMovementsActive
import com.syvolix.client.presentation.base.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.AnalyticsEvent
import unnamed.CollapsingToolbarController
import unnamed.CouponState
import unnamed.ScreenRoute
import unnamed.NavigationDestination as ShareOrigin
import unnamed.TransactionsAdapter
import unnamed.ViewState2 as ViewState
import unnamed.WalletBinding
import unnamed.WalletViewModel
import unnamed.asActivity
import unnamed.getStringResource
import unnamed.getStringWithArgs
import unnamed.hide
import unnamed.isNotEmptyText
import unnamed.setVisible
import unnamed.show

class WalletActivity : BaseActivity(), WalletViewModel.View {
    private val viewModel: WalletViewModel by inject()

    /**
     * Read from the view model on each access, so shareCoupon uses the state held at the moment of
     * sharing rather than at creation.
     */
    private val couponState: CouponState
        get() = viewModel.state

    /**
     * Unsynchronized lazy: the first access inflates the layout and sets it as the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WalletBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun showCoupon(coupon: Coupon) {
        with(binding) {
            // The title joins the code and the formatted pending amount, so code ABC gives "ABC -
            // " followed by the pending text.
            header.collapsingToolbar.title = "${coupon.code} - ${coupon.pending.format()}"
            header.couponAvailableTitleText.show()
            header.codeText.text = coupon.code
            header.pendingText.text = coupon.pending.format()
            header.savedText.text = getStringWithArgs(R.string.wallet_saved, coupon.saved.format())
            transactionsLayout.show()
            // A new adapter is built for each loaded coupon, and the tabs are bound to the pager
            // only after the adapter is set.
            transactionsPager.adapter = TransactionsAdapter(asActivity(), coupon.transactions)
            tabs.setupWithViewPager(transactionsPager)
            // An empty transaction list selects the EMPTY view. The whole state layout is hidden
            // when the wallet movements experiment is off.
            stateLayout.setState(if (coupon.transactions.isNotEmpty()) ViewState.CONTENT else ViewState.EMPTY)
            stateLayout.setVisible(settings.experiments.isWalletMovementsActive())
            // The banner is filled and made tappable only when the MGM experiment is inactive.
            // When it is active, the banner is hidden.
            if (!settings.experiments.isMgmActive()) {
                bannerMgmView.bannerMgmView.setText(coupon.title)
                bannerMgmView.bannerMgmView.setSubtitle(coupon.summary)
                bannerMgmView.bannerMgmView.setupAction {
                    router.showCoupon(coupon)
                }
            } else {
                bannerMgmView.bannerMgmView.hide()
            }
            trackPendingAmount(coupon.pending.amount.toFloat())
        }
    }

    override fun onStateChanged(state: WalletViewModel.State) {
        when (state) {
            // Empty and Failed only show a message; only Loaded fills the screen.
            WalletViewModel.State.Empty -> {
                showMessageRes(R.string.account_coupon_list_empty)
            }
            WalletViewModel.State.Failed -> {
                showMessageRes(R.string.message_network_error)
            }
            is WalletViewModel.State.Loaded -> {
                showCoupon(state.coupon)
            }
        }
    }

    /**
     * Only LOADING shows the loading indicator; CONTENT and every other state show content.
     */
    override fun renderState(state: ViewState) {
        when (state) {
            ViewState.LOADING -> {
                binding.emptyView.showLoading()
            }
            ViewState.CONTENT -> {
                binding.emptyView.showContent()
            }
            else -> binding.emptyView.showContent()
        }
    }

    /**
     * Passes the pending amount inside a UserWallet screen route to openScreen, once for each
     * coupon shown.
     */
    private fun trackPendingAmount(amount: Float) {
        openScreen(
            ScreenRoute.UserWallet(
                amount
            )
        )
    }

    private fun trackShareEvent() {
        dispatchEvent(AnalyticsEvent.ShareCouponEvent(
            ShareOrigin.WALLET,
            false,
            "other"
        ))
    }

    fun setupToolbar() {
        with(binding) {
            header.toolbar.setNavigationOnClickListener { navigateBack() }
            header.toolbar.inflateMenu(R.menu.wallet_share)
            header.toolbar.setOnMenuItemClickListener { onToolbarMenuItem(it) }
            // Created only for its effect on the app bar and toolbar; the instance is not kept
            CollapsingToolbarController(
                header.appBarLayout,
                header.toolbar,
                R.color.brand,
                com.rennevio.chat.ui.R.color.white
            )
            // Shows the session's code, if the user has one, straight away. showCoupon replaces it once the coupon loads.
            if (settings.coupon.isNotEmptyText() && settings.coupon != Coupon.DEFAULT_CODE) {
                header.codeText.text = settings.coupon
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attach runs before load, so this activity is registered as the view with a fresh
        // CouponState before loading starts.
        viewModel.attach(CouponState(), this)
        setupToolbar()
        setupStateLayout()
        setupRetryAction()
        viewModel.load()
    }

    private fun setupStateLayout() {
        // Starts empty; showCoupon sets CONTENT or EMPTY once a coupon loads.
        binding.stateLayout.showEmpty()
    }

    private fun setupRetryAction() {
        binding.emptyView.setOnActionClickListener {
            viewModel.retry()
        }
    }

    private fun navigateBack() {
        finish()
    }

    private fun onToolbarMenuItem(item: MenuItem): Boolean {
        // Every menu item triggers a share, because the item is not inspected. Returning true
        // marks the click as handled.
        return shareCoupon().run { true }
    }

    private fun shareCoupon() {
        // Valid share data gives the optional user text plus a space, then the URL: text "Join"
        // and url U give "Join U", and without user text only U is sent. Otherwise the session's
        // coupon code is shared.
        val shareText = if (couponState.share.isValid()) {
            val userMessage = if (couponState.share.hasUserShareText()) {
                couponState.share.userShareText + " "
            } else {
                ""
            }
            userMessage + couponState.share.url
        } else {
            settings.coupon
        }
        // The analytics event is dispatched after the router is asked to share.
        router.shareText(getStringResource(R.string.wallet_share_title), shareText)
        trackShareEvent()
    }
}
