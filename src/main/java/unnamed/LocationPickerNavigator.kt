package unnamed

/** The location picker: the postal code screen, where the area is entered or located. */
object LocationPickerNavigator : Destination by OnboardingPostalCodeNavigator
