/*
 * Loads the country phone list and filters it by a search text kept in the model. Each view attach
 * calls loadCountryPhones, which shows loading, stores the list from the getCountryPhone callback,
 * reruns search with the saved filter so an earlier query survives a reload, then shows content.
 * search matches on name, numeric code or display form, sorts by name and sends the result with
 * updateCurrentList set to true.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.CountryPhone

class CountryPhonePresenter(private val getCountryPhone: GetCountryPhone) :
    BaseMvpPresenter<CountryPhoneFilter, CountryPhonePresenter.CountryPhoneView>() {

    public override fun onViewAttached(first: Boolean) {
        loadCountryPhones()
    }

    fun search(text: String) {
        model.filter = text

        val filteredList = model.countryPhones
            .filter({ phoneCode ->
                phoneCode.name.contains(model.filter, ignoreCase = true) or    // search by name
                        phoneCode.phoneCode.toString().contains(model.filter) or     // if use tab with number search by phone code
                        phoneCode.phoneCodeDisplay.contains(model.filter)         // search by 'display' format
            }).sortedWith(PhoneNameComparator())
        view?.showItems(LoadedCountryPhones(filteredList, true))
    }

    fun loadCountryPhones() {
        view?.setState(ViewState.LOADING)
        getCountryPhone.execute({ safeCountryPhones ->
            model.countryPhones = safeCountryPhones
            search(model.filter)
            view?.setState(ViewState.CONTENT)
        })
    }

    private class PhoneNameComparator : Comparator<CountryPhone> {
        override fun compare(lhs: CountryPhone, rhs: CountryPhone): Int {
            return compareValues(lhs.name, rhs.name)
        }
    }

    class LoadedCountryPhones(
        val list: List<CountryPhone>,
        val updateCurrentList: Boolean = false
    )

    interface CountryPhoneView : BaseView, LoadingView, ListView<LoadedCountryPhones>
}
