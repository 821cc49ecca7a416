/*
 * Builds the view holders for the home feed. onCreateViewHolder turns the integer viewType back
 * into a ShoppingWrapper.ViewType by ordinal. It then inflates the matching layout, or builds a
 * view in code, and returns the holder, while binding is left to ItemAdapter. The same adapter
 * class serves both the outer feed and, through HorizontalListViewHolder, the inner horizontal
 * lists. source is a var that is read only when PRODUCT, COMPANIES and LIST_ITEMS holders are
 * created, so changing it affects only holders created afterwards.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvolix.client.presentation.components.NotificationView

/**
 * Picks one holder per ShoppingWrapper.ViewType. Nested list holders get the same source and callback, so
 * inner rows report clicks to the same listener.
 */
class HomeSectionAdapter(
    override val list: MutableList<ShoppingWrapper> = mutableListOf(),
    var source: NavigationDestination,
    private val callback: HomeClickListener,
) : ItemAdapter<ShoppingWrapper>(list),
    ListSubmitter<ShoppingWrapper> {

    /**
     * viewType must be a valid ordinal of ShoppingWrapper.ViewType. For example, 0 selects the
     * first constant, while a value outside the range makes values()[viewType] throw. Every
     * inflate call passes parent with attachToRoot false, so the parent supplies layout params and
     * RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseItemViewHolder<ShoppingWrapper> =
        when (ShoppingWrapper.ViewType.values()[viewType]) {
            ShoppingWrapper.ViewType.HEADER_SECTION -> {
                val binding =
                    ItemShoppingHeaderSectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ActionViewHolder(binding, callback)
            }
            ShoppingWrapper.ViewType.HEADER_VIEW_MORE -> {
                val binding =
                    ItemShoppingHeaderViewMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CategoryItemHolder(binding, callback)
            }

            ShoppingWrapper.ViewType.PRODUCT -> {

                // Product rows use a grid view built in code instead of an inflated binding, and
                // they are one of the holders that also receive source.
                ItemViewHolder(
                    ProductItemGridView(parent.context),
                    source,
                    callback,
                )
            }

            // PACK and RECIPE share one layout and one holder class.
            ShoppingWrapper.ViewType.PACK,
            ShoppingWrapper.ViewType.RECIPE,
            -> {
                val binding =
                    ItemShoppingGroupBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                GroupViewHolder(binding, callback)
            }

            // Loading rows are created without the click callback.
            ShoppingWrapper.ViewType.LOADING -> {
                LoadingViewHolder(
                    ItemShoppingLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            ShoppingWrapper.ViewType.BANNER -> {
                HomeBannerHolder(
                    ItemShoppingBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    callback,
                )
            }

            // Like products, notification rows use a view built in code; run passes that view as
            // this into the holder.
            ShoppingWrapper.ViewType.NOTIFICATION -> {
                NotificationView(
                    parent.context,
                ).run {
                    ShoppingNotificationHolder(this, callback)
                }
            }

            ShoppingWrapper.ViewType.CATEGORIES -> {
                val binding =
                    ItemShoppingCategoryListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                HomeCategoryHolder(binding, callback)
            }

            ShoppingWrapper.ViewType.CATEGORY -> {
                val binding =
                    ItemShoppingCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CategoryItemWrapperHolder(binding, callback)
            }

            // COMPANIES rows hold a nested horizontal list. HorizontalListViewHolder creates
            // another HomeSectionAdapter, so inner items go through this same view-type mapping.
            ShoppingWrapper.ViewType.COMPANIES -> {
                val binding =
                    ItemShoppingCompanyListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                HorizontalListViewHolder(binding, source, callback)
            }

            // LIST_ITEMS rows also receive source and callback, like the COMPANIES rows.
            ShoppingWrapper.ViewType.LIST_ITEMS -> {
                val binding =
                    ItemShoppingListItemsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                HorizontalListHolder(binding, source, callback)
            }

            ShoppingWrapper.ViewType.COMPANY -> {
                val binding =
                    ItemShoppingCompanyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CompanyViewHolder(binding, callback)
            }

            ShoppingWrapper.ViewType.SHOW_ALL -> {
                val binding =
                    ItemViewMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ShowAllHolder(binding, callback)
            }

            ShoppingWrapper.ViewType.CASHBACK_BANNER -> {
                val binding =
                    ItemShoppingCashbackBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                PromotionViewHolder(binding, callback)
            }

            ShoppingWrapper.ViewType.CASHBACK_HEADER -> {
                val binding =
                    ItemShoppingHeaderCashbackBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CategoryViewHolder(binding, callback)
            }
            // The magic cart progress holder is created without the click callback.
            ShoppingWrapper.ViewType.MAGIC_CART -> {
                val binding = ItemMagicCartProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MagicCartViewHolder(binding)
            }
            // The not-found row for empty search results keeps the callback.
            ShoppingWrapper.ViewType.SEARCH_NOT_FOUND ->{
                val binding =ItemShoppingNotFoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)


                EmptySearchItemHolder(binding, callback)

            }
        } as BaseItemViewHolder<ShoppingWrapper>

    companion object
}
