package unnamed

/** The phone country picker under the name the router's push and promo flows use. */
internal typealias SignupNavigation = CountryPhonePickerScreen
