package unnamed

/**
 * The destination a toolbar option asks help for, under the name the invoice data screen uses.
 */
typealias UserMode = NavigationDestination
