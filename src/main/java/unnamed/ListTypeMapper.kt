/*
 * Maps an AuthMode to the matching user list type; every other mode gives UNKNOWN.
 */
package unnamed

import com.syvolix.client.domain.model.UserList

internal fun AuthMode.toListType(): UserList.ListType = when (this) {
    AuthMode.YOUR_PRODUCTS -> UserList.ListType.PRODUCTS
    AuthMode.FAVORITES -> UserList.ListType.FAVORITES
    AuthMode.LISTS -> UserList.ListType.LISTS
    else -> UserList.ListType.UNKNOWN
}
