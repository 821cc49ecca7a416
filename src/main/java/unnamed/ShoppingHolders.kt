package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import com.rennevio.core.presentation.adapters.managers.HorizontalLayoutManager
import com.syvolix.client.R
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.presentation.components.NotificationView
import com.syvolix.client.presentation.components.banners.BannerInfoTypeAView
import com.syvolix.client.presentation.components.banners.BannerInfoTypeBView

/*
 * The shopping feed's rows that HomeSectionAdapter creates: each binds its wrapper and reports
 * clicks to the feed's [HomeClickListener]; listeners are set again on every bind.
 */

/** A pack or recipe: its picture and name; a tap opens it. */
class GroupViewHolder(private val binding: ItemShoppingGroupBinding, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper.ItemShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper.ItemShoppingWrapper) {
        binding.pictureImage.loadImage(element.item.picture)
        binding.nameText.text = element.item.name
        binding.root.setOnClickListener { callback.onItemClick(element.item) }
    }
}

/** The row shown while the next page loads. */
class LoadingViewHolder(binding: ItemShoppingLoadingBinding) : BaseViewHolder<ShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper) = Unit
}

/** A row of banners, each drawn by the view of its type; a tap reports the banner. */
class HomeBannerHolder(private val binding: ItemShoppingBannerBinding, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper.BannerShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper.BannerShoppingWrapper) {
        binding.banners.removeAllViews()
        element.banners.forEach { banner ->
            val view = when (val info = banner.info) {
                is Banner.InfoA -> BannerInfoTypeAView(context).apply { bind(info) { callback.onBannerClick(banner) } }
                is Banner.InfoB -> BannerInfoTypeBView(context).apply { bind(info) { callback.onBannerClick(banner) } }
                else -> return@forEach
            }
            binding.banners.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}

/** A notification; its action and dismiss buttons report it (dismissed set on the latter). */
class ShoppingNotificationHolder(private val view: NotificationView, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper.NotificationShoppingWrapper>(view) {
    override fun bind(element: ShoppingWrapper.NotificationShoppingWrapper) =
        view.bind(element.notification) { callback.onNotificationClick(it) }
}

/** A horizontal list of categories. */
class HomeCategoryHolder(private val binding: ItemShoppingCategoryListBinding, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper.CategoriesShoppingWrapper>(binding.root) {
    private val adapter by lazy { HomeSectionAdapter(source = NavigationDestination.SHOPPING, callback = callback) }

    override fun bind(element: ShoppingWrapper.CategoriesShoppingWrapper) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = HorizontalLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }
        adapter.submitList(element.categories)
    }
}

/** A category's icon and name; a tap opens it. */
class CategoryItemWrapperHolder(private val binding: ItemShoppingCategoryBinding, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper.CategoryShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper.CategoryShoppingWrapper) {
        binding.iconImage.loadImage(element.category.categoryIconUrl(context))
        binding.nameText.text = element.category.name
        binding.root.setOnClickListener { callback.onCategoryClick(element.category) }
    }
}

/** "See all": a tap runs the section's action. */
class ShowAllHolder(private val binding: ItemViewMoreBinding, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper.ShowAllShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper.ShowAllShoppingWrapper) =
        binding.root.setOnClickListener { callback.onAction(element.action) }
}

/** The magic cart being filled: what it is, with a running progress bar. */
class MagicCartViewHolder(private val binding: ItemMagicCartProgressBinding) :
    BaseViewHolder<ShoppingWrapper.MagicCartShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper.MagicCartShoppingWrapper) {
        binding.title.setText(R.string.cart_magic_info)
        binding.progressBar.isIndeterminate = element.cart.isMagic
    }
}

/** A search that found nothing; its button reports it. */
class EmptySearchItemHolder(private val binding: ItemShoppingNotFoundBinding, private val callback: HomeClickListener) :
    BaseViewHolder<ShoppingWrapper>(binding.root) {
    override fun bind(element: ShoppingWrapper) {
        binding.title.setText(R.string.search_not_found)
        binding.actionButton.setOnClickListener { callback.onNotFoundClick() }
    }
}
