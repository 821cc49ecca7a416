/*
 * Runs the help centre from two reducers: HomeReducer drives suggestions, search and the ask
 * section, and ArticleReducer drives the article view laid over it. An article tap goes to
 * HomeReducer, and its OpenArticle navigation effect is passed on to ArticleReducer as
 * LoadArticle, so opening an article takes two steps. The article view binds only the last item of
 * the article state and hides when there is none. Chat, the contact form and previous
 * conversations open as their own activities.
 */
package com.melvinia.beacon.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.a
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity
import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity
import unnamed.ArticleAction
import unnamed.ArticleAdapter
import unnamed.ArticleDetailView
import unnamed.ArticleViewEvent
import unnamed.ArticleViewState
import unnamed.EventObserver
import unnamed.HomeViewState
import unnamed.NavigationAction
import unnamed.ReducerEffect
import unnamed.SearchState
import unnamed.UiAction
import unnamed.ViewState
import unnamed.hide
import unnamed.show

/**
 * The help centre: suggested articles and the article search, an opened article with its rating,
 * and the ways to contact the team.
 */
class BeaconActivity : AppCompatActivity() {

    private val homeReducer: HomeReducer by lazy { a.koin().get() }
    private val articleReducer: ArticleReducer by lazy { a.koin().get() }
    private lateinit var adapter: ArticleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_beacon_activity)
        // Rows call back with the tapped article, or ask to contact the team.
        adapter = ArticleAdapter({ openArticle(it) }, { openContact() })
        findViewById<RecyclerView>(R.id.beaconArticles).apply {
            layoutManager = LinearLayoutManager(this@BeaconActivity)
            adapter = this@BeaconActivity.adapter
        }
        // Returns true only for the search action, so the listener consumes that action and leaves
        // any other to the keyboard.
        findViewById<EditText>(R.id.beaconSearchInput).setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(view.text.toString()) }
        }
        findViewById<View>(R.id.beaconChatButton).setOnClickListener { ChatActivity.open(this) }
        findViewById<View>(R.id.beaconMessageButton).setOnClickListener { openContact() }
        findViewById<View>(R.id.beaconPreviousButton).setOnClickListener {
            startActivity(Intent(this, ConversationsActivity::class.java))
        }
        // Attached before the observers and the first dispatch, so the reducer follows the
        // lifecycle from onCreate on.
        lifecycle.addObserver(homeReducer)
        homeReducer.viewStateLiveData.observe(this) { renderHome(it) }
        homeReducer.viewEvents.asLiveData().observe(this, EventObserver<ReducerEffect> { onHomeEvent(it) })
        articleReducer.viewStateLiveData.observe(this) { renderArticle(it) }
        articleReducer.viewEvents.asLiveData().observe(this, EventObserver<ReducerEffect> { onArticleEvent(it) })
        // Sent after both reducers are observed, so the states it leads to are rendered.
        homeReducer.dispatch(UiAction.GetBeacon(signature = ""))
    }

    /**
     * Searches the docs for [query]; an empty query goes back to the suggestions.
     */
    fun search(query: String) {
        // Leading and trailing spaces are trimmed, so "  wifi " searches "wifi", while "   " is
        // blank and resets to the suggestions.
        homeReducer.dispatch(if (query.isBlank()) UiAction.Reset else UiAction.DoSearch(query.trim()))
    }

    /**
     * Doc articles open by id and link articles by url, both through homeReducer rather than the
     * article reducer.
     */
    private fun openArticle(article: ArticleUI) = when (article) {
        is ArticleDocUI -> homeReducer.dispatch(UiAction.OpenArticle(article.id))
        is ArticleLinkUI -> homeReducer.dispatch(UiAction.OpenArticleLink(article.url))
    }

    private fun openContact() {
        startActivity(Intent(this, SendMessageActivity::class.java))
    }

    /**
     * Replaces all rows, then shows the status line only when a text is given; a null status hides
     * it, so callers with results pass none.
     */
    private fun showArticles(articles: List<ArticleUI>, status: String? = null) {
        adapter.clear()
        adapter.addItems(articles)
        findViewById<TextView>(R.id.beaconStatus).apply {
            text = status
            if (status == null) hide() else show()
        }
    }

    /**
     * The spinner is hidden first and shown again only while a query is loading, in which case the
     * current rows stay as they were.
     */
    private fun renderSearch(state: HomeViewState.Search) {
        findViewById<View>(R.id.beaconLoading).hide()
        when (state) {
            is HomeViewState.Search.Suggestions -> showArticles(state.suggestions)
            is HomeViewState.Search.Query -> when (val search = state.searchState) {
                is SearchState.Results -> showArticles(search.articles)
                is SearchState.NoResults -> showArticles(emptyList(), getString(R.string.hs_beacon_no_results))
                is SearchState.Error -> showArticles(emptyList(), getString(R.string.hs_beacon_search_error))
                is SearchState.Loading -> findViewById<View>(R.id.beaconLoading).show()
                else -> Unit
            }
        }
    }

    /**
     * Ask states show the ask section and then render the search part they carry; an error or an
     * unavailable beacon empties the list under an error status.
     */
    private fun renderHome(state: ViewState) {
        val ask = findViewById<View>(R.id.beaconAsk)
        when (state) {
            ViewState.Loading -> findViewById<View>(R.id.beaconLoading).show()
            is HomeViewState.Search -> renderSearch(state)
            is HomeViewState.AskWithSearch.WithSuggestions -> ask.show().also { renderSearch(state.searchState) }
            is HomeViewState.AskWithSearch.WithQuery -> ask.show().also { renderSearch(state.searchState) }
            is HomeViewState.Ask -> ask.show().also { findViewById<View>(R.id.beaconLoading).hide() }
            is ViewState.ErrorState, HomeViewState.Unavailable ->
                showArticles(emptyList(), getString(R.string.hs_beacon_error)).also { findViewById<View>(R.id.beaconLoading).hide() }
            else -> Unit
        }
    }

    /**
     * The article loads here, by the url in the home reducer's OpenArticle effect; Dismiss closes
     * the whole screen.
     */
    private fun onHomeEvent(event: ReducerEffect) {
        when (event) {
            is NavigationAction.OpenArticle -> articleReducer.dispatch(ArticleAction.LoadArticle(event.articleUrl))
            is NavigationAction.Dismiss -> finish()
            else -> Unit
        }
    }

    /**
     * Any state that isn't an ArticleViewState, or has no items, hides the view; otherwise the
     * last item is shown, and its id is captured once so both rating clicks rate the article that
     * was bound.
     */
    private fun renderArticle(state: ViewState) {
        val view = findViewById<ArticleDetailView>(R.id.beaconArticle)
        val item = (state as? ArticleViewState)?.items?.lastOrNull() ?: return view.hide()
        view.show()
        val id = item.articleId
        // Bound at position 0 with docsOnly set; close hides the view and dispatches
        // DismissFailed, while keep searching only hides it.
        view.bindArticle(item, 0, docsOnly = true, clickHandlers = ArticleDetailView.ArticleDetailItemClicks(
            closeClick = { view.hide().also { articleReducer.dispatch(ArticleAction.DismissFailed) } },
            linkClick = { url, linked -> articleReducer.dispatch(ArticleAction.OpenLink(url, linked)) },
            relatedArticleClick = { articleReducer.dispatch(ArticleAction.LoadArticle(it)) },
            reloadArticleClick = { articleReducer.dispatch(ArticleAction.ReloadArticle) },
            positiveRatingClick = { articleReducer.dispatch(ArticleAction.RateHelpful(id)) },
            negativeRatingClick = { articleReducer.dispatch(ArticleAction.RateNotHelpful(id)) },
            onKeepSearchingClick = { view.hide() },
            onTalkToUsClick = { openContact() }
        ))
    }

    private fun onArticleEvent(event: ReducerEffect) {
        when (event) {
            // The reducer can hide the article view on its own, apart from the close and
            // keep-searching clicks.
            ArticleViewEvent.Dismiss -> findViewById<View>(R.id.beaconArticle).hide()
            is ArticleViewEvent.ContactScreen -> openContact()
            else -> Unit
        }
    }

    companion object {
        /**
         * Opens the help centre over [activity].
         */
        fun open(activity: Activity) {
            // Started from the given activity, so no new-task flag is needed.
            activity.startActivity(Intent(activity, BeaconActivity::class.java))
        }
    }
}
