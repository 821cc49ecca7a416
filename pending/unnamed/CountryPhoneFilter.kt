package unnamed

import com.syvolix.client.domain.model.CountryPhone

/**
 * Starts with no country phones and an empty filter.
 */
class CountryPhoneFilter(
    override var countryPhones: List<CountryPhone> = emptyList(),
    override var filter:String = ""):
    BaseModel<String>()
