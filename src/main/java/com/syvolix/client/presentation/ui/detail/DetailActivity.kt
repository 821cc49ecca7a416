/*
 * Shows the detail screen for one item, which can be a product, a pack or a recipe, and lets the
 * user change its quantity in the cart. onCreate attaches the presenter with a state built from
 * the launch intent and first draws everything the Item alone provides. It then calls load, and
 * the presenter answers through renderState and handleState, whose events fill in product, group
 * or related-category content. The companion helpers take the activity and write straight into its
 * binding, so they must run after the binding exists. pictureAdapter is shared: setupItemPictures
 * creates it with small pictures, and the later product or group events swap in large ones.
 */
package com.syvolix.client.presentation.ui.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.GroupDetail
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.domain.model.UnitOfMeasure
import com.syvolix.client.domain.model.getProductInCartByUuid
import com.syvolix.client.domain.model.hasBrand
import com.syvolix.client.domain.model.hasHighlightedInfo
import com.syvolix.client.domain.model.hasNote
import com.syvolix.client.domain.model.hasPricePerUnit
import com.syvolix.client.domain.model.hasProducts
import com.syvolix.client.domain.model.hasTags
import com.syvolix.client.domain.model.isProduct
import com.syvolix.client.domain.model.isRecipe
import com.syvolix.client.presentation.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import unnamed.ActivityDetailBinding
import unnamed.AuthMode
import unnamed.BannerItemDecoration
import unnamed.DetailRoute as Detail
import unnamed.DialogFactory
import unnamed.HomeClickListener
import unnamed.HomeSectionAdapter
import unnamed.NoteDialogs
import unnamed.PictureCarouselView
import unnamed.PictureSliderAdapter as PicturePagerAdapter
import unnamed.PriceFactory
import unnamed.ProductDetailPresenter
import unnamed.ProductDetailPresenter.ProductDetailEvent
import unnamed.ProductDetailPresenter.ProductDetailView
import unnamed.ProductDetailState
import unnamed.ProductPictureAdapter
import unnamed.QuantityFormatter
import unnamed.RefreshEvent
import unnamed.ScreenEvent
import unnamed.ScrollListener
import unnamed.ShoppingLayouts
import unnamed.ShoppingWrapper
import unnamed.ThemedTextView
import unnamed.ToolbarTitleBehavior
import unnamed.ViewState2 as ViewState
import unnamed.asContext
import unnamed.asActivity as dialogContext
import unnamed.getDimensionPixelSize2 as dimensionOf
import unnamed.getDrawable
import unnamed.getString
import unnamed.getStringResource
import unnamed.getStringWithArgs
import unnamed.gone
import unnamed.highlightedIconUrl as iconUrlFor
import unnamed.ifTrue
import unnamed.strikeThrough as isStrikeThrough
import unnamed.loadImage
import unnamed.tintBackground as setBackgroundTint
import unnamed.setVisible
import unnamed.showOnUiThread
import unnamed.toHtml
import unnamed.visible
import unnamed.runIf as whenTrue

/**
 * Implements ProductDetailView, so the presenter pushes button states through renderState and
 * loaded data through handleState.
 */
class DetailActivity : BaseActivity(), ProductDetailView {

    /**
     * The first read of any binding property inflates the layout and calls setContentView. In
     * onCreate that first read happens in setupToolbar. NONE skips locking, so this assumes all
     * access comes from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val presenter: ProductDetailPresenter by inject()
    /**
     * Decoded lazily from the launching intent. args.cart and args.item stay as they were at
     * launch, while cart and state below follow the presenter.
     */
    private val args by lazy { Detail.fromIntent(intent) }

    private val toolbarHeader by lazy {
        ToolbarTitleBehavior(
            appBar = binding.appBar,
            titleLayout = binding.fakeTitleLayout,
            toolbar = binding.toolbar,
        )
    }

    /**
     * Related-products list. A category click posts a ScreenEvent in SHOPPING mode and closes this
     * screen, so whoever receives the event does the navigation. An item click opens that item
     * through the router with the current cart.
     */
    private val relatedAdapter by lazy {
        HomeSectionAdapter(
            source = args.source,
            callback = object : HomeClickListener {
                override fun onCategoryClick(category: Category) {
                    EventBus.getDefault().post(ScreenEvent(category, AuthMode.SHOPPING))
                    finish()
                }

                override fun onItemClick(item: Item) {
                    router.showItemInCart(cart, item, AuthMode.PACK)
                }
            },
        )
    }

    /**
     * Group-contents list. This listener overrides only item clicks, which open the item in PACK
     * mode like the related list.
     */
    private val groupAdapter by lazy {
        HomeSectionAdapter(
            source = args.source,
            callback = object : HomeClickListener {
                override fun onItemClick(item: Item) {
                    router.showItemInCart(cart, item, AuthMode.PACK)
                }
            },
        )
    }

    /**
     * Reads presenter.state on every access rather than holding a copy, so state and cart reflect
     * whatever the presenter holds at that moment.
     */
    private val state: ProductDetailState
        get() = presenter.state

    private val cart: Cart
        get() = state.cart

    /**
     * Null until setupItemPictures runs. The later setPictures calls use ?. so they do nothing
     * while it is unset.
     */
    private var pictureAdapter: PicturePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any use of state or cart, because both read presenter.state.
        // setupQuantityPicker depends on it too.
        presenter.attach(ProductDetailState(cart = args.cart, item = args.item, source = args.source), this)

        setupToolbar()
        setupActions()
        // Draws name, price, unit and small pictures from the intent's Item, so the screen has
        // content before load returns.
        setupItem(args.item)

        setupQuantityPicker()
        // Called last, after the views and both adapters are set up, because the presenter's
        // callbacks write into them.
        presenter.load()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationOnClickListener(::onNavigationClick)
            inflateMenu(R.menu.menu_detail)
        }
    }

    private fun setupQuantityPicker() {
        // The picker starts from the quantity already in the cart, and every change is sent to
        // presenter.updateCartQuantity.
        binding.actionPicker.bind(
            state.item,
            state.item.productInCart.quantity
        ) { presenter.updateCartQuantity(it) }

        // A dialog is shown only when DialogFactory returns one for this cart.
        DialogFactory.create(dialogContext(), cart)?.showOnUiThread(dialogContext())
    }

    private fun setupActions() {
        // Uses the cart from the intent, so later changes to the presenter's cart do not change
        // this visibility.
        binding.actionsLayout.setVisible(args.cart.modifiable)
    }

    @SuppressLint("SetTextI18n")
    private fun setupItem(item: Item) {
        // The order matters: setupPrice writes the base price before any promotion can overwrite
        // it, and both list setups attach adapters before their first submitList.
        toolbarHeader.updateForItem(item)

        setupTitle(this, item)
        setupBrand(this, item)
        setupItemPictures(this, item)
        setupPrice(this, item)
        setupUnit(this, item)
        setupPackageInfo(this, item)
        setupSupportText(this)
        setupRelatedList(this)
        setupGroupProductsList(this)
    }

    private fun setupProduct(product: Product) {
        // Only the first promotion is used. The promotional price replaces the text setupPrice
        // wrote, and with no promotion the base price stays.
        product.promotions.firstOrNull()?.let { promotion ->
            setupPromotionPrice(this, promotion)
            setupPreviousPrice(this, promotion)

            setupPromotion(this, promotion)
            setupPromotionEndDate(this, promotion)
        }

        setupCategories(this, product)
        setupProductPictures(this, product)
        setupDescription(this, product)
        setupPricePerUnit(this, product)
        setupTags(this, product)

        showExtraActions()
        setupNoteButton(this, product)
        setupFavoriteButton(this, product)
        setupShareMenu(product)

        // Products are added through the quantity picker, so the pack/recipe button is hidden
        // here.
        hideAddGroupButton(this)
    }

    private fun setupShareMenu(product: Product) {
        // The listener does not check which menu item was tapped, so any toolbar menu item shares.
        // The body is the share message with the item name, followed by a link built from
        // product.friendlyUrl. The listener returns the result of super.onOptionsItemSelected.
        binding.toolbar.setOnMenuItemClickListener {
            val title = getStringResource(R.string.menu_share_product)
            val body =
                "${getStringWithArgs(R.string.share_product_message, args.item.name)} https://shop.example/${product.friendlyUrl}"

            router.shareText(title, body)

            super.onOptionsItemSelected(it)
        }
    }

    override fun renderState(state: ViewState) {
        with(binding) {
            // For products the picker is shown and the add-group button hidden, whatever the
            // state. For packs and recipes the button shows progress while LOADING and becomes
            // idle on CONTENT, and any other state hides it.
            if (args.item.isProduct()) {
                actionAddGroup.gone()
                actionPicker.visible()
            } else {
                when (state) {
                    ViewState.LOADING -> {
                        actionAddGroup.showProgressState()
                        actionAddGroup.visible()
                    }
                    ViewState.CONTENT -> {
                        actionAddGroup.showIdleState()
                        actionAddGroup.visible()
                    }
                    else -> actionAddGroup.gone()
                }
            }
        }
    }

    /**
     * This when is an expression with no else branch, so it must cover every ProductDetailEvent
     * subtype. A new subtype will not compile until it gets a branch here.
     */
    override fun handleState(type: ProductDetailEvent) = when (type) {
        is ProductDetailEvent.GroupLoaded -> setupGroup(type.groupDetail)
        is ProductDetailEvent.ProductLoaded -> setupProduct(type.product)
        is ProductDetailEvent.CategoryItemsLoaded -> setupRelatedProducts(type.category, type.items)
    }

    /**
     * Runs for packs and recipes. setupGroupActions goes last so the add-group button replaces the
     * picker.
     */
    private fun setupGroup(groupDetail: GroupDetail) {
        setupGroupPictures(this, groupDetail)
        setupGroupDescription(this, groupDetail)
        setupGroupItems(this, groupDetail)

        setupGroupActions(this)
    }

    /**
     * A header is added only when there are items and the category is valid. Cashback and bundle
     * promotions get a cashback header, and all others get a view-more header. The item list
     * wrapper is added only when there are items.
     */
    private fun setupRelatedProducts(category: Category, items: List<Item>) {
        // Examples: 3 items and a valid plain category give [header, items]. 3 items and an
        // invalid category give [items]. No items give an empty list, which hides the view.
        val data = mutableListOf<ShoppingWrapper>().apply {
            ifTrue(items.isNotEmpty() && category.isValid()) {
                if (category.promotion.type.isCashback() || category.promotion.type.isBundle()) {
                    add(createCashbackCategory(category))
                } else {
                    add(wrapCategory(category))
                }
            }

            // Each item is wrapped together with the current cart, so each row is built with the
            // cart state at the moment of this event.
            if (items.isNotEmpty()) add(ShoppingWrapper.ItemsShoppingWrapper(items.map { ShoppingWrapper.ItemShoppingWrapper(cart, it) }))
        }.toList()

        binding.relatedProductsList.setVisible(data.isNotEmpty())
        relatedAdapter.submitList(data)
    }

    private fun showExtraActions() {
        binding.extraActionsLayout.visible()
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    /**
     * Delivered on the main thread and asks the presenter to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        presenter.refresh()
    }

    companion object {
        private fun setupGroupProductsList(activity: DetailActivity): Unit =
            with(activity.binding.groupProductsList) {
                // The layout manager is built from the adapter it will serve. This setup matches
                // setupRelatedList.
                layoutManager = ShoppingLayouts.createShoppingLayoutManager(context, activity.groupAdapter)
                addOnScrollListener(ScrollListener())
                addItemDecoration(BannerItemDecoration(context))
                adapter = activity.groupAdapter
            }

        private fun setupTitle(activity: DetailActivity, item: Item): Unit =
            with(activity.binding) {
                toolbar.title = item.name
                // Example: a pack gets its formatted price followed by " / " and the group label.
                // A product gets only the price.
                toolbar.subtitle = item.price.format() + when (item.type) {
                    Item.ItemType.PACK -> " / ${toolbar.getString(R.string.type_group)}"
                    Item.ItemType.RECIPE -> " / ${toolbar.getString(R.string.type_recipe)}"
                    Item.ItemType.PRODUCT -> ""
                }
                title.text = item.name
            }

        private fun setupPackageInfo(activity: DetailActivity, item: Item): Unit =
            with(activity.binding.packageInfo) {
                text = item.packageInfo
                // Hidden when the string is empty.
                setVisible(item.packageInfo.isNotEmpty())
            }

        private fun setupItemPictures(activity: DetailActivity, item: Item) {
            // Picture taps pass the tapped list and index, plus the item's type, to the router's
            // picture viewer.
            val navigateToViewerDetailPicture = { pictures: List<String>, index: Int ->
                openPictureViewer(activity, item, pictures, index)
            }

            // Products use ProductPictureAdapter, and packs and recipes use PictureCarouselView.
            // Both are stored as the same pager adapter type so setPictures can later swap their
            // content.
            activity.pictureAdapter = when {
                item.isProduct() -> ProductPictureAdapter(activity, item.smallPictures, navigateToViewerDetailPicture)
                else -> PictureCarouselView(activity, item.smallPictures, navigateToViewerDetailPicture)
            }

            activity.binding.pager.adapter = activity.pictureAdapter
        }

        private fun openPictureViewer(
            activity: DetailActivity,
            item: Item,
            pictures: List<String>,
            index: Int
        ) {
            activity.router.showItemPictures(item.type, pictures, index)
        }

        private fun setupRelatedList(activity: DetailActivity) {
            with(activity.binding.relatedProductsList) {
                layoutManager = ShoppingLayouts.createShoppingLayoutManager(context, activity.relatedAdapter)
                addOnScrollListener(ScrollListener())
                addItemDecoration(BannerItemDecoration(context))
                adapter = activity.relatedAdapter
            }
        }

        private fun setupNoteButton(activity: DetailActivity, product: Product): Unit =
            with(activity) {
                // Looks up the product in the current cart by uuid, falling back to an empty
                // ProductInCart when it is not in the cart. That fallback shows the add-note
                // label. The click handler keeps this copy until setupProduct runs again.
                val productInCart = cart.getProductInCartByUuid(product.uuid) ?: ProductInCart()

                with(binding) {
                    with(noteButton) {
                        text = this.getString(if (productInCart.hasNote()) R.string.product_note else R.string.product_add_note)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            if (productInCart.hasNote()) R.drawable.ic_note_on else R.drawable.ic_note_off, 0, 0, 0
                        )

                        setOnClickListener { onNoteClick(activity, product, productInCart, binding, it) }
                    }
                }
            }

        private fun onNoteClick(
            activity: DetailActivity,
            product: Product,
            productInCart: ProductInCart,
            binding: ActivityDetailBinding,
            view: View
        ) {
            NoteDialogs.buildNoteDialog(
                context = activity.dialogContext(),
                product = product,
                note = productInCart.note,
                previousNote = productInCart.previousNote,
                isInCart = productInCart.isValid()
            ) {
                // On confirm the presenter gets the new note together with the quantity currently
                // in the picker, so saving a note also sends that quantity.
                activity.presenter.setNoteAndQuantity(it.note, binding.actionPicker.quantity)
            }.showOnUiThread(activity.dialogContext())
        }

        @SuppressLint("SetTextI18n")
        private fun setupCategories(activity: DetailActivity, product: Product) = with(activity.binding) {
            val parent: Category = product.parentCategory
            val category: Category = product.category

            parentCategory.apply {
                // The " >" separator is added only when the child category is valid. Each label is
                // hidden when its own category is invalid.
                text = parent.name.plus(if (category.isValid()) " >" else "")
                setOnClickListener { navigateToParentCategory(parent, activity, it) }
                setVisible(parent.isValid())
            }

            categoryName.apply {
                text = category.name
                setOnClickListener { navigateToCategory(category, activity, it) }
                setVisible(category.isValid())
            }
        }

        /**
         * Both category links post a ScreenEvent in SHOPPING mode and close this screen, the same
         * as a category click in the related list.
         */
        private fun navigateToParentCategory(parent: Category, activity: DetailActivity, it: View) {
            EventBus.getDefault().post(ScreenEvent(parent, AuthMode.SHOPPING))
            activity.finish()
        }

        private fun navigateToCategory(category: Category, activity: DetailActivity, it: View) {
            EventBus.getDefault().post(ScreenEvent(category, AuthMode.SHOPPING))
            activity.finish()
        }

        private fun setupDescription(activity: DetailActivity, product: Product): Unit =
            with(activity.binding.description) {
                // The description is rendered as HTML and hidden when the raw string is empty.
                text = toHtml(product.description)
                setVisible(product.description.isNotEmpty())
            }

        private fun setupFavoriteButton(activity: DetailActivity, product: Product): Unit =
            with(activity.binding.favoriteButton) {
                // The icon follows product.favorited. A click sends the opposite of the flag held
                // by this Product object.
                setCompoundDrawablesWithIntrinsicBounds(
                    if (product.favorited) R.drawable.ic_baseline_favorite_24dp else R.drawable.ic_baseline_favorite_border_24px,
                    0, 0, 0
                )

                setOnClickListener { onFavoriteClick(activity, product, it) }
            }

        private fun onFavoriteClick(activity: DetailActivity, product: Product, it: View) {
            activity.presenter.toggleFavorite(!product.favorited)
        }

        private fun hideAddGroupButton(activity: DetailActivity) {
            activity.binding.actionAddGroup.gone()
        }

        private fun setupProductPictures(activity: DetailActivity, product: Product) {
            // Swaps the small pictures for large ones, then binds the indicator to the pager once
            // the content has changed.
            activity.pictureAdapter?.setPictures(product.largePictures)

            with(activity.binding) {
                pictureIndicator.setup(pager)
            }
        }

        private fun setupPreviousPrice(activity: DetailActivity, promotion: Promotion) {
            // previousPrice is made visible only inside this block. When the block does not run,
            // the view keeps whatever visibility it already had.
            PriceFactory.create(promotion.previousPrice).whenTrue {
                activity.binding.previousPrice.run {
                    text = promotion.previousPrice.format()
                    isStrikeThrough = true
                    visible()
                }
            }
        }

        private fun setupPromotionPrice(activity: DetailActivity, promotion: Promotion) {
            // Overwrites the base price text written by setupPrice during setupItem.
            PriceFactory.create(promotion.currentPrice).whenTrue {
                activity.binding.price.run {
                    text = promotion.currentPrice.format()
                }
            }
        }

        private fun setupPromotion(activity: DetailActivity, promotion: Promotion): Unit =
            with(activity.binding) {
                // The chip gets an icon, a title, a text colour and a rounded background tinted
                // with the promotion's colour. Without highlighted info the whole layout is
                // hidden.
                if (promotion.hasHighlightedInfo()) {
                    promotionIcon.loadImage(promotion.highlightedInfo.iconUrlFor(activity.asContext()))
                    promotionText.apply {
                        text = promotion.highlightedInfo.title
                        setTextColor(promotion.highlightedInfo.titleColor)
                        background = getDrawable(R.drawable.bg_rounded_chip)
                        setBackgroundTint(promotion.highlightedInfo.backgroundColor)
                    }

                    promotionLayout.visible()
                } else promotionLayout.gone()
            }

        private fun setupPromotionEndDate(activity: DetailActivity, promotion: Promotion): Unit =
            with(activity.binding.promotionEnd) {
                // Called only when the product has a promotion, so the end date is always shown in
                // that case.
                text = context.getStringWithArgs(R.string.promotion_end, promotion.finishDateTime.formatDate())
                visible()
            }

        private fun setupTags(activity: DetailActivity, product: Product): Unit =
            with(activity.binding.tagsLayout) {
                // Clearing first keeps tags from piling up when ProductLoaded arrives more than
                // once. Each tag gets a right margin of R.dimen.spacing, and visibility comes from
                // hasTags.
                removeAllViews()

                product.tags.forEach { tag ->
                    addView(
                        ThemedTextView(context).apply {
                            text = tag.name
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, 0, context.dimensionOf(R.dimen.spacing), 0)
                            }
                        }
                    )
                }

                setVisible(product.hasTags())
            }

        private fun DetailActivity.createCashbackCategory(category: Category): ShoppingWrapper.HeaderCashbackShoppingWrapper {
            // Finds a cashback in the cart with the same id as the category. When one is found,
            // the header uses a copy of the category whose promotion carries the cashback's title
            // and percentage. Otherwise it uses the category unchanged.
            val cashback = cart.cashbacks.find { it.id == category.id }
            val withCashback = cashback?.let { category.copy(promotion = category.promotion.copy(title = it.title, percentage = it.percentage)) }

            return ShoppingWrapper.HeaderCashbackShoppingWrapper(withCashback ?: category)
        }

        private fun setupGroupDescription(activity: DetailActivity, detail: GroupDetail): Unit =
            with(activity.binding.description) {
                text = toHtml(detail.description)
                setVisible(detail.description.isNotEmpty())
            }

        private fun setupGroupActions(activity: DetailActivity) {
            with(activity.binding) {
                actionPicker.gone()
                actionAddGroup.visible()
                // The label depends on the launch item: recipes get the recipe text, and all other
                // groups get the pack text.
                actionAddGroup.setText(
                    when {
                        activity.args.item.isRecipe() -> R.string.detail_add_recipe
                        else -> R.string.detail_add_pack
                    }
                )
                // A tap asks the presenter to add the default version of the group to the cart.
                actionAddGroup.setOnActionClickListener { activity.presenter.addDefaultToCart() }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setupGroupPictures(activity: DetailActivity, detail: GroupDetail) {
            activity.pictureAdapter?.setPictures(detail.largePictures)

            with(activity.binding) {
                pictureIndicator.setup(pager)
            }
        }

        private fun setupGroupItems(activity: DetailActivity, detail: GroupDetail) {
            val layout = activity.binding.groupProductsList
            val data = detail.items

            // Visibility comes from hasProducts, but all of detail.items are submitted either way.
            layout.setVisible(detail.hasProducts())

            activity.groupAdapter.submitList(data.map { ShoppingWrapper.ItemShoppingWrapper(activity.cart, it) })
        }

        /**
         * The brand and its divider are shown or hidden together by hasBrand.
         */
        private fun setupBrand(activity: DetailActivity, item: Item) = with(activity.binding) {
            brand.apply {
                text = item.brand
                setVisible(item.hasBrand())
            }

            brandDividerView.setVisible(item.hasBrand())
        }

        private fun setupSupportText(activity: DetailActivity) = with(activity.binding.supportText) {
            // The support text resource takes a contact address as its format argument.
            text = activity.getStringWithArgs(R.string.detail_support, "support@shop.example")
        }

        private fun setupPrice(activity: DetailActivity, item: Item): Unit =
            with(activity.binding.price) {
                text = item.price.format()
            }

        private fun setupUnit(activity: DetailActivity, item: Item): Unit =
            with(activity.binding.unit) {
                // Example: the text becomes "/" followed by the abbreviation QuantityFormatter
                // gives for the unit of measure and the measure.
                text = "/${QuantityFormatter.getUnitAbbreviation(activity.applicationContext, item.unitOfMeasure, item.measure)}"
            }

        private fun setupPricePerUnit(activity: DetailActivity, product: Product): Unit =
            with(activity.binding.pricePerUnit) {
                text = QuantityFormatter.formatPricePerUnit(context, product.pricePerUnit, product.unitOfPricePer)
                // Shown only when a price per unit exists and its unit is not UNITS. A product
                // priced per unit therefore hides this line.
                setVisible(product.hasPricePerUnit() && product.unitOfPricePer != UnitOfMeasure.UNITS.value)
            }

        /**
         * Plain header, used for categories whose promotion is neither cashback nor bundle.
         */
        private fun wrapCategory(category: Category) = ShoppingWrapper.HeaderShoppingWrapper(category)
    }
}
