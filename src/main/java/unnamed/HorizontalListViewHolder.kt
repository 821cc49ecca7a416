/*
 * Shows a company list as a horizontal row inside a home feed row. Each holder lazily creates its
 * own HomeSectionAdapter with the parent's source and callback. The first bind attaches that
 * adapter with a horizontal layout manager, and later binds only submit the new list.
 */
package unnamed

import com.rennevio.core.presentation.adapters.managers.HorizontalLayoutManager

class HorizontalListViewHolder(
    val binding: ItemShoppingCompanyListBinding,
    private val source: NavigationDestination,
    private val callback: HomeClickListener,
) : BaseItemViewHolder<ShoppingWrapper.CompaniesShoppingWrapper>(binding.getRoot()) {
    private val adapter by lazy {
        HomeSectionAdapter(
            source = source,
            callback = callback,
        )
    }

    override fun bind(element: ShoppingWrapper.CompaniesShoppingWrapper) {
        element.companies.bindItems()
    }

    private fun List<ShoppingWrapper>.bindItems() {
        binding.recyclerView.run {
            // Here adapter is the RecyclerView's own property, not the lazy field, so null means
            // this view has not been set up yet.
            if (adapter == null) {
                this.layoutManager = HorizontalLayoutManager(context)
                setHasFixedSize(true)
                adapter =
                    this@HorizontalListViewHolder.adapter.apply {
                        submitList(this@bindItems)
                    }
            } else {
                this@HorizontalListViewHolder.adapter.submitList(this@bindItems)
            }
        }
    }
}
