package unnamed

import com.syvolix.client.domain.model.Company

/** A store's details: the store picker, where [company] stands among the stores of the area. */
class CompanyDetailNavigation(val company: Company) : Destination by PickerArgs(NavigationDestination.SHOPPING)
