/*
 * Drives the postal-code and shop-picking screen. Attaching a view starts loading both the order
 * and the companies for the stored postal code; either success refreshes the list from
 * model.companyCounts, which combines companies and carts in the model. Submitting a new code
 * replaces the companies, resets the market id, stores the code and city, and tracks analytics
 * only when the code differs from the stored one. Results reach the view through load states, list
 * items and ShippingAction messages, with every view call guarded because the view may be
 * detached.
 */
package unnamed

import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.ServiceInfo
import com.syvolix.client.domain.model.orDefault

class ShippingPresenter(
    private val getOrder: GetOrderUseCase,
    private val getCompanies: GetCompaniesUseCase,
    private val setPostalCode: SetPostalCodeUseCase,
   private val preferences: AppPreferences
) : BaseMvpPresenter<CompanyCartState, ShippingPresenter.ShippingView>() {
    interface ShippingView :
        BaseView,
        LoadingView,
        FinishableView,
        MessageView,
        ContentView<ShippingAction>,
        ErrorBaseView,
        ListView2<List<Pair<Company, Int>>>

    sealed class ShippingAction {
        class PostalCodeChanged(val postalCode: String) : ShippingAction()
        class ServiceInfoChanged(val serviceInfo: ServiceInfo) : ShippingAction()
        object ClearPostalCode : ShippingAction()
    }

    override fun onViewAttached(first: Boolean) {
        loadOrder()
        loadCompanies()
    }

    fun loadCompanies() {
        // LOADING is set before the request; success moves to CONTENT, while an error finishes the
        // view.
        view?.setState(LoadState.LOADING)

        getCompanies.execute(
            postalCode = preferences.postalCode,
            onSuccess = { domainResponse ->
                val (companies, _) = domainResponse
                model.companies.replaceAllItems(companies)

                view?.let {
                    it.setItems(model.companyCounts)
                    it.setState(LoadState.CONTENT)
                }
            },
            onError = {
                view?.finish()
            },
            onCompleted = {
                view?.let { pushCompanyState(it) }
            },
        )
    }

    fun submitPostalCode(postalCode: String) {
        // An empty code is ignored: no request, no state change and no analytics.
        if (postalCode.isEmpty()) return

        view?.setState(LoadState.LOADING)

        setPostalCode.execute(
            postalCode = postalCode,
            onSuccess = { domainResponse ->
                val (companies, city) = domainResponse
                model.companies.replaceAllItems(companies)
                preferences.marketId = AppSettings.Keys.MarketIdKey.defaultValue
                if (postalCode != preferences.postalCode) {
                    view?.let { pushPostalCodeState(it, postalCode, valid = true) }
                }
                preferences.postalCode = postalCode
                preferences.city = city

                view?.let {
                    it.setItems(model.companyCounts)
                    // Sent after a successful save so the view can clear its postal-code input.
                    it.send(ShippingAction.ClearPostalCode)

                    it.setState(LoadState.CONTENT)
                }
            },
            onError = { cause ->
                when (cause) {
                    is ConnectionException -> view?.showNetworkError()
                    is ServiceUnavailableException, is PostalCodeNotFoundException -> view?.send(
                        ShippingAction.PostalCodeChanged(postalCode),
                    )

                    is ApiException -> cause.message?.let { view?.message(it) }
                    else -> view?.showError()
                }

                view?.setState(LoadState.ERROR)

                if (postalCode != preferences.postalCode) {
                    // Failures are tracked as invalid only for a code differing from the stored
                    // one; the stored code stays unchanged on error.
                    view?.let { pushPostalCodeState(it, postalCode, valid = false) }
                }
            },
        )
    }

    /**
     * No error callback is passed, so a failed order load leaves the view unchanged here.
     */
    fun loadOrder() {
        getOrder.execute(
            onSuccess = { order ->
                model.serviceInfo = order.serviceInfos.expressInfo.orDefault()
                model.carts.replaceAllItems(order.carts)

                view?.let {
                    it.send(ShippingAction.ServiceInfoChanged(model.serviceInfo))
                    it.setItems(model.companyCounts)
                }
            },
        )
    }

    /**
     * Reports the shop picker screen with the stored postal code and the model's source once
     * company loading completes, whether it succeeded or failed.
     */
    private fun pushCompanyState(view: ShippingView) {
        view.trackScreen(ScreenRoute.ShopPicker(preferences.postalCode, model.source))
    }

    private fun pushPostalCodeState(
        view: ShippingView,
        postalCode: String,
        valid: Boolean,
    ) = view.trackEvent(AnalyticsEvent.SetPostalCodeEvent(postalCode, AuthMode.HOME, valid))

}
