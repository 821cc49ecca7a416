package unnamed

import android.os.Bundle
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.serializer.Serializer

/**
 * What the user's products screen opens on: the cart it shows them for and the list (its type,
 * and the category it is narrowed to; the root category = all the user's lists).
 */
class UserProductsArgs(val cart: Cart, val userList: UserList) {
    companion object {
        const val EXTRA_CART = "EXTRA_CART"
        const val EXTRA_LIST_TYPE = "EXTRA_LIST_TYPE"
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

        fun fromBundle(bundle: Bundle): UserProductsArgs {
            val category = Serializer.parse(bundle.getString(EXTRA_CATEGORY).orEmptyObject(), Category::class.java)
            return UserProductsArgs(
                cart = bundle.getString(EXTRA_CART)?.let { Serializer.parse(it, Cart::class.java) } ?: Cart(),
                userList = UserList(
                    id = category.id,
                    name = category.name,
                    _listType = UserList.ListType.safeOf(bundle.getString(EXTRA_LIST_TYPE).orEmpty()),
                ),
            )
        }
    }
}

/** Whether the list stands for all the user's lists (opened on the root category). */
val UserList.isRoot: Boolean
    get() = id == Category.createRootCategory().id

/** Opens the user's products of [type] under [category] in the main screen's container. */
class UserListSheet(val type: UserList.ListType, val category: Category) : BottomSheetLauncher {
    override fun createFragment() = UserProductsFragment().putArguments(
        UserProductsArgs.EXTRA_LIST_TYPE to type.value,
        UserProductsArgs.EXTRA_CATEGORY to Serializer.stringify(category),
    )
}
