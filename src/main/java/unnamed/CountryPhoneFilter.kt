/*
 * Holds a list of country phones and a filter string, both empty by default.
 */
package unnamed

import com.syvolix.client.domain.model.CountryPhone

class CountryPhoneFilter(
    var countryPhones: List<CountryPhone> = emptyList(),
    var filter:String = ""):
    BaseModel<String>()
