/*
 * Builds and keeps the row list of a shopping screen: either a category's subcategories (root or
 * final categories) or paged items (leaf categories), together with notifications, grid banners, a
 * cashback header and a magic-cart row. Every loader writes into the shared model and then calls
 * refreshList, which rebuilds the derived rows in a fixed order and sends the result to the view.
 * Paging is guarded by the pageLoading flag, by a loading row in the list and by the pagination's
 * hastNext. onViewAttached starts the category load, and reloadAll and reloadContent load again on
 * demand.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.MarketingNotification
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Pagination
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.fillWithCart
import com.syvolix.client.domain.model.isCartScreen
import com.syvolix.client.domain.model.isMagicCartActive
import com.syvolix.client.domain.model.toNotification
import com.syvolix.client.domain.model.toProduct

class ShoppingViewModel(
        private val getFeatured: CategoryTreeLoader,
        private val getItems: ItemsLoader,
        private val getNotifications: NotificationsFetchTask,
        private val dismissNotification: DismissNotificationUseCase,
        private val getBanners: BannerListLoader,
        private val preferences: AppSettings,
        private val dimenRes: DimenProvider,
) : BaseMvpPresenter<HomeModel, ShoppingViewModel.HomeView>() {
    /**
     * Sends view events on: a notification event dismisses that notification, and an item tap
     * opens the item with the current cart.
     */
    fun handleEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.NotificationReceived -> handleNotification(event.notification)
            is HomeEvent.ItemSelected -> navigateToItem(event.item)
        }
    }

    /**
     * Rebuilds every item row against the current cart so that quantities follow updateCart. Rows
     * of other kinds are kept as they are.
     */
    private fun HomeModel.fillItemsWithCart() {
        items.replaceAllItems(items.map {
                    if (it is ShoppingWrapper.ItemShoppingWrapper) {
                        ShoppingWrapper.ItemShoppingWrapper(
                                cart = cart,
                                item = it.item.fillWithCart(cart),
                        )
                    } else {
                        it
                    }
                }
        )
    }

    /**
     * Drops any earlier magic-cart row first, so repeated refreshes never stack them. All three
     * conditions are evaluated, because `and` does not short-circuit.
     */
    private fun HomeModel.addMagicCartItem() {
        with(items) {
            removeAll(IsMagicCartItem)

            // When shown, the magic cart replaces the notification header and banners that this
            // refresh has just added. It goes to index 0, above any cashback header.
            if (category.isRoot() and cart.isMagic and preferences.experiments.isMagicCartActive()) {
                removeAll(IsHeaderOrBannerItem)
                add(index = 0, element = ShoppingWrapper.MagicCartShoppingWrapper(cart))
            }
        }
    }

    /**
     * Each of these predicate objects is a Function1 backed by a lambda, so it can be handed
     * straight to removeAll, filter or count.
     */
    object IsMagicCartItem : Function1<ShoppingWrapper, Boolean> by {
        it is ShoppingWrapper.MagicCartShoppingWrapper
    }

    /**
     * Applies only to a leaf category of cashback type. The old header is always removed first, so
     * a refresh leaves at most one.
     */
    private fun HomeModel.addCashbackItem() {
        items.removeAll(IsCashbackItem)

        if (category.type.isCashback() and category.isLeaf) {
            // A cart cashback whose id matches the category overrides the promotion's title and
            // percentage. When there is none, the category's own promotion is shown.
            val cashback = cart.cashbacks.find { it.id == category.id }

            val item = if (cashback == null)
                ShoppingWrapper.HeaderCashbackShoppingWrapper(category)
            else
                ShoppingWrapper.HeaderCashbackShoppingWrapper(
                        category.copy(
                                promotion = category.promotion.copy(
                                        title = cashback.title,
                                        percentage = cashback.percentage,
                                )
                        )
                )

            items.add(0, item)
        }
    }

    object IsCashbackItem : Function1<ShoppingWrapper, Boolean> by {
        it is ShoppingWrapper.HeaderCashbackShoppingWrapper
    }

    /**
     * Keeps at most one notification header, and only on the root category. Elsewhere, or with no
     * notifications, all notification rows are removed.
     */
    private fun HomeModel.addNotificationHeader() {
        val areWithoutHeaders = items.withoutNotificationHeaders()

        if (notifications.isEmpty() or !category.isRoot()) {
            items.replaceAllItems(areWithoutHeaders)
        } else {
            // The sort runs from highest priority down and is stable, so equal priorities keep
            // insertion order. For example, priorities 1, 5 and 3 give the header of the
            // priority-5 notification.
            notifications
                    .sortedWith { o1, o2 -> compareValues(o2.priority, o1.priority) }
                    .map {
                        when (it) {
                            is NotificationItem.CouponItem -> ShoppingWrapper.NotificationShoppingWrapper(it.notification)
                            is NotificationItem.MarketingItem -> ShoppingWrapper.NotificationShoppingWrapper(it.notification)
                            is NotificationItem.GenericNotification -> ShoppingWrapper.NotificationShoppingWrapper(it.notification)
                        }
                    }
                    .firstOrNull()
                    ?.let { header ->
                        val newList = listOf(header) + areWithoutHeaders

                        items.replaceAllItems(newList)
                    }
        }
    }

    private fun List<ShoppingWrapper>.withoutNotificationHeaders() = filterNot { it is ShoppingWrapper.NotificationShoppingWrapper }

    /**
     * Clears the previous banner rows so refreshes stay idempotent. An empty banner map leaves the
     * list without banners.
     */
    private fun HomeModel.mergeBanners() {
        items.removeAll(IsBannerItem)

        if (banners.isEmpty()) {
            return
        }

        // Each banner header takes the next banner group in turn
        var bannersIndex = 0
        items.fold(mutableListOf<ShoppingWrapper>()) { result, item ->
            if (item is ShoppingWrapper.HeaderShoppingWrapper) {
                // The n-th header row (from 0) looks up the entry stored under n. A missing entry
                // gives null, and the header is added alone. For example, headers H0, H1 and H2
                // with entries under 0 and 2 give B0, H0, H1, B2, H2.
                val banner = banners[bannersIndex]
                bannersIndex++

                val toAdd = banner?.let { b -> listOf(ShoppingWrapper.BannerShoppingWrapper(b), item) }
                        ?: listOf(item)

                result.apply { addAll(toAdd) }
            } else {
                result.apply { add(item) }
            }
        }.let { result ->
            items.replaceAllItems(result)
        }
    }

    object IsBannerItem : Function1<ShoppingWrapper, Boolean> by {
        it is ShoppingWrapper.BannerShoppingWrapper
    }

    /**
     * Removes the bottom loading row that appendLoadingItem added. It runs at the start of every
     * refresh.
     */
    private fun HomeModel.removeLoadingItems() = items.removeAll(IsLoadingItem)

    object IsLoadingItem : Function1<ShoppingWrapper, Boolean> by {
        it is ShoppingWrapper.LoadingShoppingWrapper
    }

    /**
     * Coupon and marketing notifications come from the model and refresh the list at once. Generic
     * ones are fetched asynchronously afterwards.
     */
    private fun reloadNotifications() {
        model.addCouponNotification()
        model.addMarketingNotification()
        loadNotifications()
    }

    /**
     * Replaces any earlier coupon notification, so at most one exists. A new one is added only
     * when the model's coupon is valid.
     */
    private fun HomeModel.addCouponNotification() {
        removeCouponNotifications()
        if (coupon.isValid()) notifications.add(NotificationItem.CouponItem(coupon.toNotification()))
        refreshList(true)
    }

    private fun HomeModel.removeCouponNotifications() =
            notifications.removeAll(
                    IsCouponNotificationForRemoval
            )

    private fun HomeModel.addMarketingNotification() {
        removeMarketingNotifications()
        if (marketing.isValid()) notifications.add(NotificationItem.MarketingItem(marketing.toNotification()))
        refreshList(true)
    }

    object IsCouponNotificationForRemoval : Function1<NotificationItem, Boolean> by {
        it is NotificationItem.CouponItem
    }


    private fun HomeModel.removeMarketingNotifications() =
            notifications.removeAll(
                    IsMarketingNotificationForRemoval
            )

    object IsMarketingNotificationForRemoval : Function1<NotificationItem, Boolean> by {
        it is NotificationItem.MarketingItem
    }

    private fun HomeModel.removeDefaultNotifications() = notifications.removeAll(IsGenericNotificationForRemoval)

    object IsGenericNotificationForRemoval : Function1<NotificationItem, Boolean> by {
        it is NotificationItem.GenericNotification
    }

    /**
     * The old generic notifications are removed only when the fetch returns, so they stay visible
     * until then. Notifications meant for the cart screen are dropped. The list is refreshed on
     * finish either way.
     */
    private fun loadNotifications() {
        getNotifications.execute(
                onSuccess = {
                    model.removeDefaultNotifications()
                    model.notifications.addAll(
                            it
                                    .filter { !it.isCartScreen }
                                    .map { NotificationItem.GenericNotification(it) }
                    )
                },
                onError = { model.removeDefaultNotifications() },
                onFinish = { model.refreshList(true) }
        )
    }

    /**
     * Handles a dismissed notification. Marketing and coupon notifications are replaced in the
     * model by fresh default objects, and their rows are removed.
     */
    private fun handleNotification(notification: Notification) {
        when (notification.type) {
            Notification.NotificationType.MARKETING -> {
                model.marketing = MarketingNotification()
                model.removeMarketingNotifications()
            }

            Notification.NotificationType.COUPON -> {
                model.coupon = Coupon()
                model.removeCouponNotifications()
            }

            Notification.NotificationType.DEFAULT -> {
                // indexOfFirst gives -1 when there is no generic notification, and the validity
                // check then skips the removal. Only the first generic notification is removed
                // locally.
                val index = model.notifications.indexOfFirst { it is NotificationItem.GenericNotification }
                index.isValidIndex().runIf { model.notifications.removeAt(index) }
                notification.isValid().runIf {
                    // A valid notification is also dismissed on the server, and all notifications
                    // are then loaded again.
                    dismissNotification.dismiss(notification.id) { reloadNotifications() }
                }
            }
        }

        model.refreshList(true)
    }

    /**
     * Order matters here. Loading rows are removed first; the header and banners are placed next;
     * the cashback and magic-cart rows are prepended last, so they end up on top. Cart quantities
     * are filled in before the list reaches the view.
     */
    private fun HomeModel.refreshList(updateCurrentList: Boolean) {
        removeLoadingItems()
        addNotificationHeader()
        mergeBanners()
        addCashbackItem()
        addMagicCartItem()
        fillItemsWithCart()
        view?.showItems(ItemsUpdate(items, updateCurrentList))
    }

    /** The next page of a leaf category, when one is left and none is loading. */
    fun loadMore() = loadItems()

    /**
     * Loads again only notifications and banners, not the category's rows.
     */
    fun reloadContent() {
        reloadNotifications()
        loadBanners()
    }

    /** The category's rows, its notifications and banners, all loaded again; a leaf's rows and paging start afresh. */
    fun reloadAll() {
        // Rows and paging are reset only for a leaf with no page in flight. While a page is
        // loading, the current rows and offset are kept, and the following loadItems call returns
        // at once.
        runIf(getCategory().isLeaf and !pageLoading) { model.items.clear(); model.pagination = Pagination() }
        loadCategory(getCategory())
        reloadContent()
    }

    private fun getCart(): Cart = model.cart

    /**
     * A category that is neither root, final nor leaf loads nothing.
     */
    private fun loadCategory(category: Category) {
        if (category.isRoot() or category.isFinal()) {
            loadCategoryTree()
        } else if (category.isLeaf) {
            loadItems()
        }
    }

    /**
     * Keeps only grid banners, in ascending order, grouped by row. Each group keeps that order,
     * and the whole map is replaced. No error callback is given here.
     */
    private fun loadBanners() {
        model.run {
            getBanners.load(
                    companyId = preferences.marketId,
                    categoryId = category.id,
                    categoryType = category.type,
                    onSuccess = { newBanners ->
                        newBanners
                                .filter { it.position.isGrid }
                                .sortedWith { o1, o2 -> compareValues(o1.order, o2.order) }
                                .groupBy { it.row }
                                .mapValues { it.value.map { it } }
                                .also {
                                    banners.replaceAllEntries(it)
                                }

                        refreshList(true)
                    }
            )
        }
    }

    /**
     * The whole list is replaced by the sorted categories mapped to cells of the preferred size.
     * On completion the list is refreshed with updateCurrentList set to false, the only refresh
     * that sends false.
     */
    private fun loadCategoryTree() {
        view?.setState(ViewState.LOADING)

        getFeatured.load(
                preferences.marketId,
                getCategory().id,
                getCategory().type,
                onResponse = { categories ->
                    model.items.replaceAllItems(CategoryItemsMapper.map(
                                    categories.sortedWith { o1, o2 -> compareValues(o1.order, o2.order) },
                                    getCart(),
                                    dimenRes.getPreferredCellSize(),
                            )
                    )

                    view?.bindView()
                },
                onErrorResume = {
                    view?.showEmpty()
                },
                onCompleted = {
                    model.refreshList(false)
                    view?.setState(ViewState.CONTENT)
                }
        )
    }

    /** A page of items is being loaded. */
    private var pageLoading = false

    /**
     * Loads the next page of 50 items for a leaf category.
     */
    fun loadItems() {
        val isRootOrFinal = getCategory().isRoot() or getCategory().isFinal()
        val isLastPage = !model.pagination.hastNext
        val cannotLoadMore = isRootOrFinal or isLastPage
        // A page request in flight blocks a second one (the first page adds no LoadingItem).
        val isAlreadyLoading = pageLoading or model.items.any { it is ShoppingWrapper.LoadingShoppingWrapper }

        when {
            // Root or final categories, a last page, or a load in progress make this call do
            // nothing.
            cannotLoadMore or isAlreadyLoading -> Unit
            else -> {
                // Set before the request is made, so calls made while it runs return early. It is
                // cleared only in onCompleted.
                pageLoading = true
                model.appendLoadingItem()

                // The response appends item rows and records whether the page was full and how
                // many item rows the list now holds. For example, a first page of 50 keeps paging
                // open; a second page of 12 brings the count to 62 and marks the last page.
                getItems.load(
                        preferences.marketId,
                        getCategory().id,
                        getCategory().type,
                        model.pagination.offset,
                        50,
                        onResponse = {
                            model.items.addAll(it.map { ShoppingWrapper.ItemShoppingWrapper(getCart(), it) })
                            // A full page of 50 means more items may follow
                            model.pagination = Pagination(
                                    getCategory().id.toString(),
                                    it.size == 50,
                                    model.items.count(IsShoppingItem),
                            )
                            view?.bindView()
                        },
                        onErrorResume = {
                            view?.showEmpty()
                        },
                        onCompleted = {
                            pageLoading = false
                            model.showContent()
                            model.refreshList(true)
                        }
                )
            }
        }
    }

    private fun HomeModel.showContent() {
        view?.setState(ViewState.CONTENT)
    }

    /**
     * Later pages add a single loading row at the bottom and push the list at once. The first page
     * (offset 0) shows the screen's loading state instead.
     */
    private fun HomeModel.appendLoadingItem() {
        when {
            pagination.offset != 0 -> items
                    .any { it is ShoppingWrapper.LoadingShoppingWrapper }
                    .unless {
                        items.add(ShoppingWrapper.LoadingShoppingWrapper)
                        view?.showItems(ItemsUpdate(items, true))
                    }

            else -> view?.setState(ViewState.LOADING)
        }
    }

    private fun navigateToItem(item: Item) {
        view?.navigate {
            showItemInCart(getCart(), item, getCategory().toHomeCategory())
        }
    }

    /**
     * Tracks a product-list-viewed event for a valid category. It runs after each page, so the
     * event carries every item row loaded so far.
     */
    private fun HomeView.bindView() {
        model.run {
            getCategory().isValid().runIf {
                trackEvent(
                        AnalyticsEvent.ProductListViewedEvent(
                                company = getCart().company,
                                category = getCategory(),
                                getCategory().toHomeCategory(),
                                items.asSequence()
                                        .filter(IsShoppingItem)
                                        .map { (it as ShoppingWrapper.ItemShoppingWrapper).item.toProduct() }
                                        .toList(),
                        )
                )
            }
        }
    }

    /**
     * Takes Any? so the same object serves count on the list and filter on a sequence.
     */
    object IsShoppingItem : Function1<Any?, Boolean> by {
        it is ShoppingWrapper.ItemShoppingWrapper
    }

    private fun getCategory(): Category = model.category

    fun setOrder(order: Order) {
        model.order = order
    }

    fun setUser(user: User) {
        model.user = user
    }

    /**
     * Refreshing makes fillItemsWithCart rebuild the item rows against the new cart.
     */
    fun updateCart(cart: Cart) {
        model.cart = cart
        model.refreshList(true)
    }

    /**
     * Starts the category load on every attach, whether or not it is the first binding.
     */
    override fun onViewAttached(isFirstBinding: Boolean) {
        loadCategory(getCategory())
    }

    /**
     * One list sent to the view. updateCurrentList is true for every refresh except the one after
     * a category-tree load.
     */
    class ItemsUpdate(
            val list: List<ShoppingWrapper>,
            val updateCurrentList: Boolean = false,
    )

    /**
     * The events handleEvent reacts to: a notification to dismiss, and an item to open.
     */
    sealed class HomeEvent {
        class NotificationReceived(val notification: Notification) : HomeEvent()
        class ItemSelected(val item: Item) : HomeEvent()
    }

    /**
     * The screen this presenter drives: a list of ItemsUpdate values, loading and error states,
     * and navigation.
     */
    interface HomeView : BaseView,
            ListView<ItemsUpdate>,
            ErrorBaseView,
            LoadingView,
            NavigationView
}

/**
 * Matches notification headers and banner rows, which addMagicCartItem clears when it shows the
 * magic cart.
 */
private object IsHeaderOrBannerItem : Function1<ShoppingWrapper, Boolean> by {
    it is ShoppingWrapper.NotificationShoppingWrapper || it is ShoppingWrapper.BannerShoppingWrapper
}
