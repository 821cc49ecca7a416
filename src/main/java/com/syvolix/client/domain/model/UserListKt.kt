/*
 * Maps each list type to the navigation destination that shows it.
 */
package com.syvolix.client.domain.model

import unnamed.NavigationDestination

/**
 * This when covers all four constants, so adding a ListType needs a new branch here.
 */
fun UserList.ListType.toSource() = when (this) {
    UserList.ListType.PRODUCTS -> NavigationDestination.YOUR_PRODUCTS
    UserList.ListType.FAVORITES -> NavigationDestination.FAVORITES
    UserList.ListType.LISTS -> NavigationDestination.LISTS
    UserList.ListType.UNKNOWN -> NavigationDestination.USER_PRODUCTS
}
