package unnamed

import android.os.Bundle
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.serializer.Serializer

/**
 * What a shopping feed opens on: the company and category it shows, and whether its category
 * drawer opens at once. Read from the arguments [CategoryPickerSheet] sets.
 */
class ShoppingArgs(val company: Company, val category: Category, val categoryPickerOpened: Boolean) {
    companion object {
        const val EXTRA_COMPANY = "EXTRA_COMPANY"
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        const val EXTRA_CATEGORY_PICKER_OPENED = "EXTRA_CATEGORY_PICKER_OPENED"

        fun fromBundle(bundle: Bundle) = ShoppingArgs(
            company = bundle.getString(EXTRA_COMPANY)?.let { Serializer.parse(it, Company::class.java) } ?: Company(),
            category = Serializer.parse(bundle.getString(EXTRA_CATEGORY).orEmptyObject(), Category::class.java),
            categoryPickerOpened = bundle.getBoolean(EXTRA_CATEGORY_PICKER_OPENED),
        )
    }
}

/** Opens the shopping feed of [category] in the main screen's container. */
class CategoryPickerSheet(val category: Category, val categoryPickerOpened: Boolean) : BottomSheetLauncher {
    override fun createFragment() = ShoppingFragment().putArguments(
        ShoppingArgs.EXTRA_CATEGORY to Serializer.stringify(category),
        ShoppingArgs.EXTRA_CATEGORY_PICKER_OPENED to categoryPickerOpened,
    )
}
