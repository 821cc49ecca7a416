package unnamed

/** The store locator: the store picker, opened from the menu. */
object StoreLocatorNavigator : Destination by PickerArgs(NavigationDestination.MENU)
