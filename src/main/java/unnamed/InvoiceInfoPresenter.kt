/*
 * Loads the user's invoice information into the view on start, and checks and submits edited
 * invoice details. loadInvoiceInformation shows the loading state and runs getUser. On success it
 * sends a Loaded state, and onFinish switches the view to content. submit checks the required
 * fields and sends an error state for each one. Once all are filled, it shows loading and runs
 * editBusinessUser. Success finishes the view, and failure reports the error and sets the error
 * state. Every view call uses `?.`, so nothing is shown while no view is attached.
 */
package unnamed

import com.syvolix.client.domain.model.InvoiceInformation
import com.syvolix.client.domain.model.User

class InvoiceInfoPresenter(
    private val getUser: UserFetchTask,
    private val editBusinessUser: InvoiceUserTask
) : BasePresenter<EmptyState2, InvoiceInfoPresenter.InvoiceInfoView>() {

    /**
     * In each error state, the flag true (the default) marks the field as invalid, and false
     * clears an error shown earlier.
     */
    sealed class InvoiceInfoState {
        class Loaded(val invoiceInformation: InvoiceInformation) : InvoiceInfoState()
        class NameError(val state: Boolean = true) : InvoiceInfoState()
        class TinError(val state: Boolean = true) : InvoiceInfoState()
        class Address1Error(val state: Boolean = true) : InvoiceInfoState()
        class PostalCodeError(val state: Boolean = true) : InvoiceInfoState()
        class Address3Error(val state: Boolean = true) : InvoiceInfoState()
    }

    interface InvoiceInfoView : BaseView,
        LoadingView,
        FinishableView,
        ContentView<InvoiceInfoState>,
        MessageView

    /**
     * The `first` flag is ignored, so the information is reloaded on every start.
     */
    override fun onStart(first: Boolean) {
        loadInvoiceInformation()
    }

    fun loadInvoiceInformation() {
        view?.setState(LoadState.LOADING)
        getUser.start(
            onSuccess = {
                view?.send(
                    InvoiceInfoState.Loaded(it.invoiceInformation)
                )
            },
            onFinish = {
                view?.setState(LoadState.CONTENT)
            }
        )
    }

    fun submit(
        country: String,
        name: String,
        tin: String,
        address1: String,
        address2: String,
        postalCode: String,
        address3: String
    ) {
        // Required fields are checked in order; the first empty one is reported and stops the submit
        if(name.isEmpty()) {
            // Each field that passes has its error cleared when the check reaches it. Fields after
            // the first empty one keep whatever error flag they showed before.
            view?.send(
                InvoiceInfoState.NameError()
            )
            return
        }else view?.send(
            InvoiceInfoState.NameError(state = false)
        )

        if(tin.isEmpty()) {
            view?.send(
                InvoiceInfoState.TinError()
            )
            return
        }else view?.send(
            InvoiceInfoState.TinError(state = false)
        )

        if(address1.isEmpty()) {
            view?.send(
                InvoiceInfoState.Address1Error()
            )
            return
        }else view?.send(
            InvoiceInfoState.Address1Error(state = false)
        )

        if(postalCode.isEmpty()) {
            view?.send(
                InvoiceInfoState.PostalCodeError()
            )
            return
        }else view?.send(
            InvoiceInfoState.PostalCodeError(state = false)
        )

        if(address3.isEmpty()) {
            view?.send(
                InvoiceInfoState.Address3Error()
            )
            return
        }else view?.send(
            InvoiceInfoState.Address3Error(state = false)
        )

        // Country and address2 are never checked. The address joins its parts with ", ", so an
        // empty address2 gives "A, , P, C, X" for address1 A, postal code P, address3 C and
        // country X.
        view?.setState(LoadState.LOADING)
        editBusinessUser.execute(
            InvoiceInformation(
                name = name,
                tin = tin,
                address = "$address1, $address2, $postalCode, $address3, $country",
                country = country
            ),
            onSuccess = {
                view?.finish()
            },
            onError = { err->
                if(err is ApiException) {
                    // An ApiException with no message shows nothing, but the error state is still
                    // set below.
                    err.message?.let {
                        view?.message(it)
                    }
                }
                else view?.showError()
                view?.setState(LoadState.ERROR)
            }
        )
    }

}
