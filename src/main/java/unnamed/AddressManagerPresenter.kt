package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Coordinates

/**
 * The address editor: shows the address (and its place on the map when it has one), checks the street and postal
 * code, and stores it: a new address (no id yet) is created, a known one updated; the saved address goes back to
 * the caller and the editor closes. A refusal shows the server's message.
 */
class AddressManagerPresenter(
    private val addAddress: AddressLoadTask,
    private val updateAddress: UpdateAddressUseCase
) : BaseMvpPresenter<AddressEditArgs, AddressManagerPresenter.View>() {

    sealed class Event {
        class StreetError(val isError: Boolean) : Event()
        class PostalCodeError(val isError: Boolean) : Event()
        class ShowError(val message: String) : Event()
        object ClearMap : Event()
        class AddressLoaded(val address: Address) : Event()
        class LocationLoaded(val coordinates: Coordinates) : Event()
    }

    interface View : BaseView, Finishable {
        fun render(type: Event)
        fun finishWithAddress(address: Address)
        fun setLoadingState(state: LoadState)
    }

    override fun onStart(first: Boolean) {
        val address = model.address
        view?.render(Event.AddressLoaded(address))
        view?.render(if (address.coordinates.latitude == 0.0 && address.coordinates.longitude == 0.0) Event.ClearMap
            else Event.LocationLoaded(address.coordinates))
    }

    /** Checks the form and stores the address when street and postal code are given. */
    fun submitAddress(street: String, other: String, postalCode: String) {
        view?.render(Event.StreetError(street.isBlank()))
        view?.render(Event.PostalCodeError(postalCode.isBlank()))
        if (street.isBlank() || postalCode.isBlank()) return
        save(model.address.copy(street = street, additionalInfo = other, postalCode = postalCode), isDefault = false, callApi = true)
    }

    /** Keeps [address]'s street and postal code as the form's draft; with [callApi] the whole address is stored. */
    fun save(address: Address, isDefault: Boolean, callApi: Boolean) {
        if (!callApi) {
            model.address = model.address.copy(street = address.street, postalCode = address.postalCode)
            return
        }
        view?.setLoadingState(LoadState.LOADING)
        val onSaved: (Address) -> Unit = { saved ->
            model.address = saved
            view?.setLoadingState(LoadState.CONTENT)
            view?.finishWithAddress(saved)
            view?.finish()
        }
        val onError: (Throwable) -> Unit = { error ->
            view?.setLoadingState(LoadState.ERROR)
            view?.render(Event.ShowError(error.message.orEmpty()))
        }
        if (address.id == -1) addAddress.loadAddress(address, onSaved, onError)
        else updateAddress.execute(address, onSaved, onError)
    }
}
