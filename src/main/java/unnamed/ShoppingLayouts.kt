/*
 * Builds grid layout managers for the shopping lists, with the column count read from the
 * nb_of_shopping_columns integer resource. In the vertical grid, a span lookup asks the adapter
 * for each position's view type: headers, banners and similar full-width rows span every column,
 * and all other items fill a single column.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.rennevio.core.presentation.adapters.managers.FixedColumnsHorizontalGridLayoutManager
import unnamed.ShoppingWrapper.ViewType

fun createHorizontalLayoutManager(context: Context): GridLayoutManager = FixedColumnsHorizontalGridLayoutManager(context,
    1,
    context.resources.getInteger(R.integer.nb_of_shopping_columns),
    GridLayoutManager.HORIZONTAL,
    false)

fun createShoppingLayoutManager(context: Context, shoppingAdapter: HomeSectionAdapter): GridLayoutManager {
    // Read on each call, so each resource configuration can have its own column count.
    val spanCount = context.resources.getInteger(R.integer.nb_of_shopping_columns)

    return GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 2, a BANNER row takes both columns and any other item takes one, so
            // two such items sit side by side.
            override fun getSpanSize(position: Int): Int {
                val viewType = shoppingAdapter.getItemViewType(position)

                // The adapter's view types are matched against ViewType ordinals, so the adapter
                // has to report ordinals as its view types.
                return when (viewType) {
                    ViewType.HEADER_VIEW_MORE.ordinal,
                    ViewType.HEADER_SECTION.ordinal,
                    ViewType.COMPANIES.ordinal,
                    ViewType.LIST_ITEMS.ordinal,
                    ViewType.CATEGORIES.ordinal,
                    ViewType.NOTIFICATION.ordinal,
                    ViewType.LOADING.ordinal,
                    ViewType.BANNER.ordinal,
                    ViewType.CASHBACK_BANNER.ordinal,
                    ViewType.MAGIC_CART.ordinal,
                    ViewType.SEARCH_NOT_FOUND.ordinal,
                    ViewType.CASHBACK_HEADER.ordinal -> spanCount
                    else -> 1
                }
            }
        }
    }
}

/** [createShoppingLayoutManager] under the name screens call it. */
object ShoppingLayouts {
    /**
     * The package-qualified name is needed here; an unqualified call would resolve to this member
     * and recurse forever.
     */
    fun createShoppingLayoutManager(context: Context, shoppingAdapter: HomeSectionAdapter) =
        unnamed.createShoppingLayoutManager(context, shoppingAdapter)
}
