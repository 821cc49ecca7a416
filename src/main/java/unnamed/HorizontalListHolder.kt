/*
 * Binds a list of ShoppingWrapper entries into a horizontal RecyclerView inside one row. Each bind
 * resets the layout manager, the animator and the scroll listener. It then attaches an adapter
 * that is created lazily once per holder. The list submission is posted, so the adapter updates
 * later on the UI thread and not inside bind itself.
 */
package unnamed

class HorizontalListHolder(
    val binding: ItemShoppingListItemsBinding,
    val source: NavigationDestination,
    val callback: HomeClickListener,
) : BaseViewHolder<ShoppingWrapper.ItemsShoppingWrapper>(binding.root) {
    val adapter by lazy {
        HomeSectionAdapter(source = source, callback = this.callback)
    }

    fun bindItems(list: List<ShoppingWrapper>): Boolean {
        val recyclerView = binding.recyclerView

        recyclerView.apply {
            layoutManager = createHorizontalLayoutManager(context)
            itemAnimator = ListItemAnimator()
            // A recycled holder drops the listener of its earlier bind before adding this one.
            clearOnScrollListeners()
            addOnScrollListener(HorizontalScrollListener())
            setHasFixedSize(true)
            adapter = this@HorizontalListHolder.adapter
        }

        // Returns the result of post: true when the runnable was queued, false when it was not.
        return recyclerView.post {
            submitList(list)
        }
    }

    private fun submitList(list: List<ShoppingWrapper>) {
        adapter.update(list)
    }

    override fun bind(element: ShoppingWrapper.ItemsShoppingWrapper) {
        bindItems(element.items)
    }
}
