/*
 * Drives an address picker from a shared model that holds the order, the loaded addresses and the
 * pagination. The order and the address pages load separately. Each result rebuilds the list
 * through updateAddressList, which marks the order's current delivery address. Update, delete and
 * select change the model first and then redraw; delete also reloads the order and the next page.
 * Every view call is null-guarded, so a result that arrives while the view is detached only
 * changes the model.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Pagination

class AddressListPresenter(private val getOrderUseCase: GetOrderUseCase,
                                           private val getAddressesUseCase: AddressLoader,
                                           private val deleteAddressUseCase: DeleteAddressUseCase,
                                           private val setDeliveryAddressUseCase: PlaceOrderTask,
                                           private val preferences: AppPreferences) : BasePresenter<CheckoutState, AddressListPresenter.View>() {

    /**
     * Replaces any address with the same id, moves it to the top and scrolls there. For example,
     * [A(1), B(2)] updated with B'(2) becomes [B', A]; an unknown id is simply prepended.
     */
    fun updateAddress(newAddress: Address) {
        val address =  model.addresses.firstOrNull{ address -> address.id == newAddress.id}
        address?.let {
            model.addresses.remove(address)
        }
        model.addresses.add(0, newAddress);
        updateAddressList(true)
    }

    fun deleteAddress(address: Address) {
        view?.setState(LoadState.LOADING)
        deleteAddressUseCase.execute(address,
            {deletedAddress: Address ->
                model.addresses.remove(address)
                // Keeps hastNext but sets the offset to the remaining count, so the next page
                // request starts right after the addresses still held.
                model.pagination = Pagination(
                    hastNext = model.pagination.hastNext,
                    offset = model.addresses.size
                )
                reload()
                view?.let {
                    it.setState(LoadState.CONTENT)
                    sendAddressEvent(it, deletedAddress)
                }
                      },
            this::handleError
        )
    }

    /**
     * An ApiException has its message shown as text, and a null message shows nothing. Any other
     * failure shows the generic error, and every path ends in the ERROR state.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is ApiException) {
            throwable.message?.let {
                this@AddressListPresenter.view?.message(it)
            }
        } else {
            view?.showError()
        }
        view?.setState(LoadState.ERROR)
    }

    private fun showErrorState() {
        view?.showError()
        view?.setState(LoadState.ERROR)
    }

    fun selectDeliveryAddress(address: Address) {
        view?.setState(LoadState.LOADING)
        setDeliveryAddressUseCase.enqueue(
            model.order.uuid,
            address,
            {order: Order ->
                model.order = order
                view?.let {
                    // In checkout the completed step is recorded and the screen closes. Elsewhere
                    // it stays open and redraws, so the marker moves to the new delivery address.
                    if (model.source.isCheckout) {
                        sendSelectedAddressEvent(it)
                        it.finish()
                    } else {
                        updateAddressList()
                        it.setState(LoadState.CONTENT)
                    }
                }
            },
            this::handleError
        )
    }

    fun reload() {
        loadOrder()
        loadNextPage()
    }

    fun updateAddressList(scrollToTop: Boolean = false) {
        val items = toAddressItems(model.addresses, model.order.deliveryAddress.id)
        val itemList = items.toMutableList()

        // The add-address row follows real items only, so an empty address list yields an empty
        // item list.
        if (itemList.isNotEmpty()) {
            itemList.add(PickerItem.AddAddress)
        }

        view?.showItems(AddressListState(itemList, true, scrollToTop))
    }

    override fun onViewAttached(first: Boolean) {
        // Only the first attach sends the step-viewed event, so reattaching the view does not log
        // it again.
        runIf(first) { view?.let { sendAddressListEvent(it) } }
    }

    fun loadNextPage() {
        runIf (model.pagination.hastNext) {
            view?.setState(LoadState.LOADING)
            getAddressesUseCase.load(
                model.pagination.offset,
                50,
                { addresses ->
                    model.addresses.addAll(addresses)
                    // A page counts as the last unless exactly 50 came back. For example, 50 items
                    // give hastNext true with offset 50; 12 more then give false with offset 62.
                    model.pagination =
                        Pagination(
                            hastNext = addresses.isNotEmpty() && addresses.size == 50,
                            offset = model.addresses.size
                        )
                    updateAddressList()
                    view?.setState(LoadState.CONTENT)
                },
                { showErrorState() }
            )
        }
    }

    /**
     * The order is stored before the redraw so that the list picks up the order's delivery address
     * id.
     */
    private fun loadOrder() {
        getOrderUseCase.execute(
            onSuccess = {
                model.order = it
                updateAddressList()
            },
            onError = {
                showErrorState()
            }
        )
    }

    private fun sendSelectedAddressEvent(it : View) {
        it.trackEvent(
            AnalyticsEvent.CheckoutStepCompletedEvent(
                preferences.devEnvironment,
                CheckoutStep.ADDRESS,
                OrderMapper.toCheckoutParams(model.order)
            )
        )
    }

    private fun sendAddressListEvent(it : View) {
        it.trackEvent(
            AnalyticsEvent.CheckoutStepViewedEvent(
                preferences.devEnvironment,
                CheckoutStep.ADDRESS,
                OrderMapper.toCheckoutParams(model.order)
            )
        )
    }

    private fun sendAddressEvent(it : View, deletedAddress: Address) {
        it.trackEvent(
            AnalyticsEvent.DeleteAddressEvent(
                deletedAddress
            )
        )

    }

    /**
     * updateCurrentList defaults to false, but updateAddressList always passes true.
     */
    class AddressListState(val items: List<PickerItem>, val updateCurrentList: Boolean = false, val scrollToTop : Boolean)

    interface View : BaseView,
        LoadingView,
        FinishableView,
        ListView<AddressListState>,
        MessageView,
        ErrorBaseView
}
