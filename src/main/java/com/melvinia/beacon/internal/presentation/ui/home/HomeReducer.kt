/*
 * Turns UI actions into home screen view states, driven by a lazily loaded AskState config held in
 * homeConfig. loadHomeConfig fetches the remote config and builds homeConfig through
 * homeInitUseCase. setSearchState then combines that config variant with a SearchState to produce
 * the view state. Work runs in coroutines on a GlobalScope with a logging handler, switching
 * between uiContext and ioContext. homeConfig must be loaded before setSearchState, stop or the
 * casts in refreshChatAvailability run; onTabChange, onResume and onArticlesClosed check
 * isHomeConfigLoaded first.
 */
package com.melvinia.beacon.internal.presentation.ui.home

import androidx.lifecycle.LifecycleOwner
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.model.FocusMode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.AskState
import unnamed.AskState.AnswersOnly
import unnamed.AskState.AskAnswers
import unnamed.AskState.AskOnly
import unnamed.ChatAvailabilityChecker
import unnamed.CancelledException
import unnamed.ChatState
import unnamed.ConfigException
import unnamed.DispatcherProvider
import unnamed.ExternalLinkHandler
import unnamed.GetConfigUseCase
import unnamed.GetConfigUseCase.ConfigResult
import unnamed.HomeInitUseCase
import unnamed.HomeTab
import unnamed.HomeViewState
import unnamed.NavigationAction
import unnamed.ParticipantMapper
import unnamed.ReducerAction
import unnamed.SearchArticlesUseCase
import unnamed.SearchState
import unnamed.UiAction
import unnamed.ViewState
import unnamed.ht5

internal class HomeReducer(
    private val homeInitUseCase: HomeInitUseCase,
    private val searchArticlesUseCase: SearchArticlesUseCase,
    private val chatAgentAvailabilityUseCase: ChatAvailabilityChecker,
    private val externalLinkHandler: ExternalLinkHandler,
    private val chatState: ChatState,
    private val getConfigUseCase: GetConfigUseCase,
    private val uiContext: CoroutineContext = DispatcherProvider.main(),
    private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BaseBeaconViewStateReducer() {

  /**
   * Job for the latest chat-availability refresh; a new refresh cancels it with CancelledException
   * before starting.
   */
  private var searchJob: Job? = null
  /**
   * Job for the latest article search, cancelled the same way by handleSearch so only the newest
   * query posts results.
   */
  private var articleSearchJob: Job? = null

  /**
   * Catches exceptions that escape coroutines in scope, logs them and shows them as
   * ViewState.Error.
   */
  private val exceptionHandler =
      object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
          ht5.a.e(exception, "CoroutineExceptionHandler caught: $exception")
          postViewState(ViewState.Error(exception))
        }
      }
  /**
   * GlobalScope is not tied to any lifecycle, so launched work only stops when cancelled
   * explicitly through the two Job fields.
   */
  private val scope: CoroutineScope = GlobalScope + exceptionHandler

  /**
   * Replaced by copies whenever a flag or tab changes. Reading it before a successful load throws
   * UninitializedPropertyAccessException, as with any lateinit property.
   */
  private lateinit var homeConfig: AskState
  private val requireHomeConfig get() = homeConfig
  private val isHomeConfigLoaded
    get() = ::homeConfig.isInitialized

  private fun refreshChatAvailability() {
    val state = currentViewState
    // Only Ask and AskWithSearch states carry a chatAgentsAvailable flag to refresh.
    if (state !is HomeViewState.Ask && state !is HomeViewState.AskWithSearch) return

    searchJob?.cancel(CancelledException())

    // The state is captured before launching, so the refreshed view state is a copy of that
    // snapshot rather than of any state posted meanwhile.
    searchJob = scope.launch(uiContext) {
      val chatAgentsAvailable = chatAgentAvailabilityUseCase.isChatAvailable()
      val newState =
          when (state) {
            is HomeViewState.Ask -> {
              // The casts rely on setSearchState building Ask only from AskOnly and AskWithSearch
              // only from AskAnswers, so the config and state variants match.
              homeConfig =
                  (requireHomeConfig as AskOnly).copy(chatAgentsAvailable = chatAgentsAvailable)
              state.copy(chatAgentsAvailable = chatAgentsAvailable)
            }
            is HomeViewState.AskWithSearch.WithQuery -> {
              homeConfig =
                  (requireHomeConfig as AskAnswers).copy(chatAgentsAvailable = chatAgentsAvailable)
              // currentTab is read from the config, so a tab stored by onTabChange reaches the
              // view while the search content of the snapshot is kept.
              state.copy(
                  ask = state.ask.copy(chatAgentsAvailable = chatAgentsAvailable),
                  currentTab = (requireHomeConfig as AskAnswers).currentTab,
              )
            }
            is HomeViewState.AskWithSearch.WithSuggestions -> {
              homeConfig =
                  (requireHomeConfig as AskAnswers).copy(chatAgentsAvailable = chatAgentsAvailable)
              state.copy(
                  ask = state.ask.copy(chatAgentsAvailable = chatAgentsAvailable),
                  currentTab = (requireHomeConfig as AskAnswers).currentTab,
              )
            }
            else -> null
          }

      // newState is null for an AskWithSearch subtype other than the two handled here, and then
      // nothing is posted.
      if (newState != null) {
        withContext(uiContext) {
          postViewState(newState)
        }
      }
    }
  }

  /**
   * Marks previous messages as shown for either Ask variant and rebuilds the view as Done; an
   * AnswersOnly config is left unchanged.
   */
  private fun stop() {
    when (requireHomeConfig) {
      is AskAnswers -> homeConfig = (requireHomeConfig as AskAnswers).copy(showPreviousMessages = true)
      is AskOnly -> homeConfig = (requireHomeConfig as AskOnly).copy(showPreviousMessages = true)
      else -> Unit
    }
    setSearchState(SearchState.Done)
  }

  private fun reset() {
    setSearchState(SearchState.Cleared)
  }

  /**
   * Only AskAnswers has tabs; choosing the tab that is already current is a no-op.
   */
  private fun onTabChange(tab: HomeTab) {
    if (!isHomeConfigLoaded) return

    val config = requireHomeConfig as? AskAnswers ?: return
    if (config.currentTab == tab) return

    homeConfig = config.copy(currentTab = tab)
    refreshChatAvailability()
  }

  private fun openArticleLink(url: String) {
    externalLinkHandler.open(url)
  }

  private fun showSearchError(query: String, page: Int) {
    // A failure on page 1 shows Error(query), while a failure on page 2 or later shows Refreshing,
    // so results already on screen are kept.
    setSearchState(if (page > 1) SearchState.Refreshing else SearchState.Error(query))
  }

  private fun showSearchLoading(query: String, page: Int) {
    // Page 1 shows Loading(query); later pages use Idle, so the current list stays visible while
    // more results load.
    setSearchState(
        if (page > 1)
            SearchState.Idle
        else
            SearchState.Loading(query))
  }

  private fun onArticlesClosed(destinationHomeTab: HomeTab?) {
    // With a config loaded, the destination tab, if any, is selected; without one the screen falls
    // back to Empty.
    if (isHomeConfigLoaded) {
      destinationHomeTab?.let { dispatchViewEvent(NavigationAction.SelectTab(it)) }
    } else {
      postViewState(ViewState.Empty)
    }
  }

  /**
   * Returns true only when the config fetch succeeds, chat is not enabled and homeInitUseCase has
   * set homeConfig. Every failure posts its own view state, so callers only need to stop.
   */
  private suspend fun loadHomeConfig(
    signature: String,
    homeTab: HomeTab? = null,
    askTabSelectedOverride: Boolean = false
  ): Boolean {
    return try {
      when (val result = getConfigUseCase()) {
        is ConfigResult.Success -> {
          // When chat is enabled the home screen is dismissed instead of shown, and the caller
          // gets false.
          if (chatState.isEnabled()) {
            withContext(uiContext) {
              dispatchViewEvent(NavigationAction.Dismiss.DISMISS)
            }
            return false
          }

          homeConfig = homeInitUseCase(
              signature = signature,
              homeTab = homeTab,
              askTabSelectedOverride = askTabSelectedOverride
          )
          true
        }
        is ConfigResult.Error -> {
          // Rethrown so that config errors share the catch handling below.
          throw result.exception
        }
        else -> false
      }
    } catch (throwable: Throwable) {
      // ConfigException shows Unavailable, CancelledException is ignored and any other throwable
      // shows Error; in every case the result is false.
      when (throwable) {
        is ConfigException -> {
          postViewState(HomeViewState.Unavailable)
        }
        !is CancelledException -> {
          postViewState(ViewState.Error(throwable))
        }
      }
      false
    }
  }

  private fun loadBeacon(
    signature: String,
    homeTab: HomeTab? = null,
    askTabSelectedOverride: Boolean = false,
    showLoading: Boolean = true
  ) {

    // Starts on uiContext so Loading is posted before the config request moves to ioContext.
    scope.launch(uiContext) {
      if (showLoading) {
        postViewState(ViewState.Loading)
      }

      withContext(ioContext) {
        val loaded = loadHomeConfig(
            signature = signature,
            homeTab = homeTab,
            askTabSelectedOverride = askTabSelectedOverride
        )

        // The first view state is built only after a successful load, with search in its Done
        // state.
        if (loaded) {
          withContext(uiContext) {
            setSearchState(SearchState.Done)
          }
        }
      }
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    // Skipped until a config exists, because refreshChatAvailability casts homeConfig.
    if (isHomeConfigLoaded) refreshChatAvailability()
  }

  private fun openArticle(url: String) {
    dispatchViewEvent(NavigationAction.OpenArticle(url))
  }

  private fun setSearchState(searchState: SearchState) {
    // The config variant picks the state family, and searchState picks between suggestions and a
    // query view.
    val newState = when (val config = requireHomeConfig) {
      is AskOnly -> {
        // An AskOnly config with chat disabled and no previous messages has nothing to show, so
        // the home screen is Hidden.
        if (!config.chatEnabled && !config.showPreviousMessages) {
          HomeViewState.Hidden
        } else {
          HomeViewState.Ask(
              showPreviousMessages = config.showPreviousMessages,
              chatAgentsAvailable = config.chatAgentsAvailable,
              agents = ParticipantMapper.map(config.agents)
          )
        }
      }
      is AnswersOnly -> {
        // For AnswersOnly, Done and Cleared both show suggestions; every other search state shows
        // the query view.
        if (searchState == SearchState.Done || searchState == SearchState.Cleared) {
          HomeViewState.Search.Suggestions(suggestions = config.suggestions)
        } else {
          HomeViewState.Search.Query(searchState = searchState)
        }
      }
      is AskAnswers -> {
        val ask = HomeViewState.Ask(
            showPreviousMessages = config.showPreviousMessages,
            chatAgentsAvailable = config.chatAgentsAvailable,
            agents = ParticipantMapper.map(config.agents)
        )

        when (searchState) {
          SearchState.Done -> {
            HomeViewState.AskWithSearch.WithSuggestions(
                ask = ask,
                searchState = HomeViewState.Search.Suggestions(suggestions = config.suggestions),
                focusMode = config.focusMode,
                currentTab = config.currentTab
            )
          }
          // Cleared differs from Done only in resetting focusMode to NEUTRAL instead of keeping
          // the configured mode.
          SearchState.Cleared -> {
            HomeViewState.AskWithSearch.WithSuggestions(
                ask = ask,
                searchState = HomeViewState.Search.Suggestions(suggestions = config.suggestions),
                focusMode = FocusMode.NEUTRAL,
                currentTab = config.currentTab
            )
          }
          else -> {
            HomeViewState.AskWithSearch.WithQuery(
                ask = ask,
                searchState = HomeViewState.Search.Query(searchState = searchState),
                focusMode = config.focusMode,
                currentTab = config.currentTab
            )
          }
        }
      }
    }

    setViewState(newState)
  }

  private fun handleSearch(query: String, page: Int) {
    articleSearchJob?.cancel(CancelledException())
    articleSearchJob = scope.launch(uiContext) {
      // Runs before the IO call, so page 1 shows Loading(query) at once.
      showSearchLoading(query, page)
      try {
        // The use case returns a SearchState directly, which becomes the query view.
        val searchResult = withContext(ioContext) { searchArticlesUseCase.search(query, page) }
        setSearchState(searchResult)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        showSearchError(query, page)
      }
    }
  }

  private fun openBeaconToSearch(signature: String, searchTerm: String) {
    // Posted at once, before the launch, so the loading screen appears before any IO work starts.
    postViewState(ViewState.Loading)

    scope.launch(ioContext) {
      val loaded = loadHomeConfig(signature = signature)

      // loadHomeConfig has already posted the error, Unavailable or dismiss outcome, so nothing
      // more is done here.
      if (!loaded) return@launch

      withContext(uiContext) {
        // Page 1 is passed, so the view shows Loading(searchTerm) rather than Idle.
        showSearchLoading(searchTerm, 1)
      }

      val searchResult = withContext(ioContext) {
        searchArticlesUseCase.search(searchTerm)
      }

      withContext(uiContext) {
        setSearchState(searchResult)
      }
    }
  }

  override fun reduce(action: ReducerAction, previousState: ViewState) {
    when (action) {
      is UiAction.GetBeacon -> loadBeacon(action.signature, askTabSelectedOverride = action.askTabSelectedOverride)
      is UiAction.OpenToSearch -> openBeaconToSearch(action.signature, action.searchTerm)
      is UiAction.OpenArticleLink -> openArticleLink(action.url)
      is UiAction.OpenArticle -> openArticle(action.url)
      is UiAction.ArticlesClosed -> onArticlesClosed(action.destinationHomeTab)
      is UiAction.DoSearch -> handleSearch(action.query, action.page)
      is UiAction.Reset -> reset()
      is UiAction.Stop -> stop()
      is UiAction.TabChange -> onTabChange(action.homeTab)
    }
  }
}
