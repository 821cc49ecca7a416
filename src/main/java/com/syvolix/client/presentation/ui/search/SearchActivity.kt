/*
 * Drives a search screen: typed text is trimmed and debounced for 400 ms before presenter.search
 * runs, while an IME search action, the toolbar search item, a tapped suggestion or scrolling near
 * the list end calls submitSearch. The presenter answers through setItems, setLoadState and
 * handleEvent, which fill the suggestion list, the results list or the empty state, swap the
 * toolbar items and update the cart header and cart button. Cart changes arrive over EventBus and
 * on every resume, and both reload the order. The Job passed in as coroutineContext parents the
 * debounce coroutines and is cancelled in onDestroy.
 */
package com.syvolix.client.presentation.ui.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import com.syvolix.client.R
import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.domain.model.categoryParams
import com.syvolix.client.domain.model.hasProductsInCart
import com.syvolix.client.domain.model.isMagicCartActive
import com.syvolix.client.domain.model.launch
import com.syvolix.client.presentation.base.BaseActivity
import com.rennevio.core.presentation.components.EmptyStateView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import unnamed.ActivitySearchBinding
import unnamed.AnalyticsEvent as AppEvent
import unnamed.CartChangedEvent
import unnamed.ScrollHideListener as CartHeaderScrollListener
import unnamed.ScreenEvent as CategorySelectedEvent
import unnamed.ListItemAnimator
import unnamed.ScrollListener as ListScrollListener
import unnamed.LoadMoreScrollListener
import unnamed.LoadState
import unnamed.NavigationDestination as ScreenSource
import unnamed.SearchArgs
import unnamed.SearchModel as SearchParams
import unnamed.SearchPresenter
import unnamed.HomeSectionAdapter as SectionsAdapter
import unnamed.HomeClickListener as SectionsAdapterListener
import unnamed.BannerItemDecoration as SectionsItemDecoration
import unnamed.SearchSuggestionAdapter as SuggestionsAdapter
import unnamed.TextChangeListener as TextChangeWatcher
import com.rennevio.chat.ui.chat.commons.ToolbarUtils
import unnamed.Wrapper as ViewReference
import unnamed.bindState
import unnamed.clean
import unnamed.clearText
import unnamed.color
import unnamed.colorOf
import unnamed.debounce
import unnamed.createShoppingLayoutManager as getGridLayoutManager
import unnamed.gone
import unnamed.hide
import unnamed.ifTrue
import unnamed.isNull
import unnamed.show
import unnamed.string
import unnamed.textValue
import unnamed.visible
import unnamed.visibleIf
import unnamed.exhaustive

class SearchActivity(
    override val coroutineContext: CoroutineContext = Job()
) : BaseActivity(), SearchPresenter.SearchView, CoroutineScope {

    /**
     * The first access inflates the layout and calls setContentView. In onCreate that first access
     * is in setupToolbar, so no view is shown before it. NONE skips locking, so this is only read
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Holds the most recent debounce job, so the search actions can cancel a pending text query
     * before submitting.
     */
    private var job: Job = Job()
    private val args by lazy { SearchArgs.fromIntent(intent) }
    private val presenter: SearchPresenter by inject()
    /**
     * Created lazily and added to the toolbar in setupToolbar; setLoadState binds every load state
     * to it.
     */
    val progress: ProgressBar by lazy { ToolbarUtils.getToolbarProgress(this) }
    private val homeAdapter: SectionsAdapter by lazy {
        SectionsAdapter(
            source = ScreenSource.SEARCH,
            callback = object : SectionsAdapterListener {
                // Dispatches the feature request event first, then opens the article request for
                // the current presenter query.
                override fun onNotFoundClick() {
                    showNotFoundFeatureRequest()
                    router.openArticleRequest(presenter.state.query)
                }

                override fun onBannerClick(banner: Banner) {
                    // The lambda only acts for actions whose screen params are valid and that
                    // change category. It posts the chosen category over EventBus and closes this
                    // screen.
                    banner.action.launch(presenter.state.user, router) { action ->
                        if (action.isScreenParamsValid() && action.screen.isCategoryChange) {
                            // The third destructured value, isMagic, becomes the category's isLeaf
                            // flag.
                            val (id, type, isMagic) = action.categoryParams
                            EventBus.getDefault().post(
                                CategorySelectedEvent(
                                    Category(
                                        id = id,
                                        _type = type,
                                        isLeaf = isMagic
                                    ),
                                    ScreenSource.SEARCH
                                )
                            )
                            finish()
                        }
                    }
                }

                override fun onItemClick(item: Item) {
                    router.showItemInCart(presenter.state.cart, item, ScreenSource.SEARCH)
                }
            }
        )
    }
    private val layoutManager by lazy { getGridLayoutManager(this, homeAdapter) }
    /**
     * Each load-more request sends the current input text again, and setLoadState passes every
     * load state to this listener.
     */
    private val loadMoreListener: LoadMoreScrollListener by lazy {
        LoadMoreScrollListener(
            layoutManager,
            onLoadMore = { presenter.submitSearch(getSearchText()) }
        )
    }
    private val suggestionAdapter: SuggestionsAdapter by lazy { SuggestionsAdapter(context = this) }

    // While false, text changes of the search input are ignored
    private var suppressTextChanges: Boolean = true

    /**
     * attach runs before the setup calls, and start runs after them, so the listeners exist before
     * the presenter starts. The empty initial search only runs on a fresh launch, not after a
     * restore from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(SearchParams(args.client), this)
        setupToolbar()
        setupSearchInput()
        setupSuggestions()
        setupList()
        setupBackButton()
        presenter.start()
        if (savedInstanceState.isNull()) {
            presenter.search("", true)
            binding.inputSearch.show()
        }
    }

    override fun onResume() {
        super.onResume()

        // The order is reloaded each time the screen returns to the foreground, so cart counts
        // changed on other screens show up here.
        presenter.loadOrder()
    }

    override fun onDestroy() {
        // The debounce jobs are children of this context, so cancelling it cancels them.
        coroutineContext.cancel()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CartChangedEvent) {
        presenter.loadOrder()
    }

    /**
     * Because the subscription is sticky, a category event posted before this subscriber
     * registered is still delivered, and it sends the user back to home.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategorySelectedEvent) {
        router.backToHome(false)
    }

    private fun setupSearchInput() {
        val searchInput = binding.inputSearch
        val textWatcher = TextChangeWatcher()
        // Holds the last trimmed query, shared by the watcher and the debounced block. For
        // example, typing "shoe " after "shoe" trims to the same text and starts no new search.
        var lastQuery = ""
        textWatcher.onTextChanged { text, _, _, _ ->
            if (suppressTextChanges) {
                val query = text.toString().trim()
                if (query == lastQuery) return@onTextChanged
                lastQuery = query
                // Each change that passes the check replaces job. Only the stored Job is cancelled
                // by the search actions below.
                job = CoroutineScope(coroutineContext).debounce(
                    job = job,
                    delayMillis = 400L
                ) {
                    // Only the latest query is sent once the delay has passed
                    if (lastQuery == query) {
                        presenter.search(query)
                        showSearchMenu()
                    }
                }
            }
        }
        searchInput.addTextChangedListener(textWatcher)
        searchInput.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                val handled = actionId == EditorInfo.IME_ACTION_SEARCH
                if (handled) {
                    searchInput.hide()
                    // The text's pending suggestions would come back over the results.
                    job.cancel()
                    presenter.submitSearch(getSearchText())
                }
                handled
            }
        )
    }

    private fun setupSuggestions() {
        binding.suggestionsList.run {
            adapter = suggestionAdapter
            setOnItemClickListener { _, _, position, _ ->
                binding.inputSearch.hide()
                // Assumes every adapter item is a SearchSuggestion; another type would fail this
                // cast.
                val suggestion = getItemAtPosition(position) as SearchSuggestion
                // The text is set with text handling ignored, so the chosen suggestion does not
                // start a debounced search on top of submitSearch. The cursor is placed at the end
                // of the text.
                runSilently {
                    binding.inputSearch.setText(suggestion.text)
                    binding.inputSearch.setSelection(suggestion.text.length)
                }
                presenter.submitSearch(suggestion.text)
            }
        }
    }

    fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationOnClickListener {
                binding.inputSearch.hide()
                finish()
            }
            inflateMenu(R.menu.menu_search)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_search -> {
                        binding.inputSearch.hide()
                        // Cancels a pending debounced query, so it cannot fire after the full
                        // search.
                        job.cancel()
                        presenter.submitSearch(getSearchText())
                    }
                    R.id.action_clear_text -> {
                        // Clearing goes through the text watcher, so a debounced search for the
                        // empty query follows if the last query was not empty.
                        binding.inputSearch.clearText()
                        binding.inputSearch.show()
                        showSearchMenu()
                    }
                }
                // The listener's result is whatever the base options handling returns for the
                // item.
                super.onOptionsItemSelected(item)
            }
            addView(progress)
        }
    }

    fun setupList() {
        with(binding) {
            resultsList.apply {
                // The grid layout manager is built from homeAdapter, and the same instance drives
                // loadMoreListener.
                layoutManager = this@SearchActivity.layoutManager
                itemAnimator = ListItemAnimator()
                addItemDecoration(SectionsItemDecoration(context))
                setHasFixedSize(false)
                adapter = homeAdapter
                addOnScrollListener(ListScrollListener())
                addOnScrollListener(loadMoreListener)
                addOnScrollListener(CartHeaderScrollListener(shoppingHeaderCartView))
            }
        }
    }

    private fun setupBackButton() {
        binding.cartButton.setOnClickListener { router.openCart() }
    }

    // Updates the search input without triggering the text change handling
    private fun runSilently(block: () -> Unit) {
        // The flag is set back to true right after the block runs, so later typing is handled
        // again.
        suppressTextChanges = false
        block()
        suppressTextChanges = true
    }

    private fun getSearchText(): String = binding.inputSearch.textValue()

    private fun showSearchMenu() = updateToolbarMenu(showSearch = true, showClear = false)

    private fun updateToolbarMenu(
        showSearch: Boolean,
        showClear: Boolean
    ) = with(binding.toolbar) {
        menu.findItem(R.id.action_search)?.isVisible = showSearch
        menu.findItem(R.id.action_clear_text)?.isVisible = showClear
    }

    fun showCartEvent(
        type: SearchPresenter.CartEvent
    ) = when (type) {
        is SearchPresenter.CartEvent.CartUpdated -> {
            with(binding) {
                // The header is hidden only when the magic-cart experiment is active and the cart
                // itself is magic. Otherwise it is set up from the cart and shown.
                if (settings.experiments.isMagicCartActive() &&
                    type.cart.isMagic
                ) {
                    shoppingHeaderCartView.gone()
                } else {
                    shoppingHeaderCartView.setup(type.cart)
                    shoppingHeaderCartView.visible()
                }
                // The button tint is always pink. The icon depends only on cart.isMagic, not on
                // the experiment.
                cartButton.run {
                    backgroundTintList = ColorStateList.valueOf(colorOf(R.color.pink))
                    setImageResource(
                        if (type.cart.isMagic) {
                            R.drawable.ic_mregular_22dp
                        } else {
                            R.drawable.ic_regular_medium_size_22dp
                        }
                    )
                    visible()
                }
            }
        }
        is SearchPresenter.CartEvent.OrderUpdated -> {
            binding.shoppingHeaderCartView.setup(type.order)
            binding.cartCount.run {
                // The count label shows numProductsInCarts and is visible only while the order has
                // products in the cart.
                text = type.order.numProductsInCarts.toString()
                visibleIf(type.order.hasProductsInCart())
            }
        }
    }

    override fun handleEvent(event: Any) {
        // Expects only CartEvent values; any other type fails the cast.
        showCartEvent(event as SearchPresenter.CartEvent)
    }

    override fun setItems(
        state: SearchPresenter.SearchState
    ) {
        when (state) {
            is SearchPresenter.SearchState.SuggestionsLoaded -> {
                suggestionAdapter.setItems(state.list)
                binding.suggestionsList.run {
                    // New suggestions jump back to the first row, and clean resets the three-state
                    // view.
                    setSelection(0)
                }

                binding.threeState.clean()
            }
            is SearchPresenter.SearchState.ResultsLoaded -> {
                // submitList also receives the wrapped RecyclerView and the updateCurrentList
                // flag. When that flag is true, the list is also scrolled back to the top.
                homeAdapter.submitList(state.list, ViewReference(binding.resultsList), state.updateCurrentList)
                state.updateCurrentList.ifTrue {
                    binding.resultsList.scrollToPosition(0)
                }
            }
            is SearchPresenter.SearchState.CompanySelected -> {
                // A CompanySelected state switches to the empty view and fills it with that
                // company's details.
                binding.threeState.showEmpty()
                binding.emptyView.showEmptyState(state.company)
            }
        }
    }

    override fun setLoadState(
        state: LoadState
    ) {
        when (state) {
            // EMPTY and CONTENT are handled alike: the clear item replaces the search item and
            // content is shown. LOADING and ERROR hide both menu items, and only ERROR switches to
            // content.
            LoadState.EMPTY,
            LoadState.CONTENT -> {
                showClearMenu()
                binding.threeState.showContent()
            }
            LoadState.LOADING -> {
                hideSearchMenu()
            }
            LoadState.ERROR -> {
                hideSearchMenu()
                binding.threeState.showContent()
            }
        }.exhaustive
        // These run for every state, after the menu and view switch.
        loadMoreListener.setState(state)
        progress.bindState(state)
    }

    private fun showClearMenu() = updateToolbarMenu(showSearch = false, showClear = true)

    private fun hideSearchMenu() = updateToolbarMenu(showSearch = false, showClear = false)

    private fun EmptyStateView.showEmptyState(company: Company) {
        // The title, subtitle and action text are all formatted with the company name.
        setupIcon(company.icon, color(R.color.blueberry), color(R.color.blueberry))
        setupTitle(string(R.string.search_empty_title, company.name))
        setupSubtitle(string(R.string.search_empty_desription, company.name))
        setupActionText(string(R.string.search_empty_button, company.name))
        setupActionVisibility(visible = true)
        // A click stores the company id as marketId, dispatches the shop event with the saved
        // postal code and returns to home.
        setOnClickListener {
            settings.marketId = company.id
            dispatchCompanySelected(company)
            router.backToHome(false)
        }
    }

    private fun dispatchCompanySelected(company: Company) {
        dispatchEvent(AppEvent.SetShopEvent(settings.postalCode, company, ScreenSource.SEARCH))
    }

    private fun showNotFoundFeatureRequest() {
        dispatchEvent(AppEvent.FeatureRequestEvent("add_not_found_article"))
    }
}
