/*
 * Drives a cart screen: reload fetches the cart by uuid, stores it in the model, then picks
 * follow-up loads by cart status, and each path ends in renderContent, which rebuilds the row list
 * and pushes it to the view. Editable states load suggestions or user coupon data, in-progress and
 * finished states try to open a chat, and canceled carts render at once. User actions (reorder,
 * replace, cancel) set LOADING, call their task, track an analytics event and reload. A fixed-rate
 * timer repeats reload on the UI thread until the view detaches or stopTimer is called. All
 * results are kept in the shared model (current cart, suggestions, coupon, chat flags), so render
 * output depends on which loads finished before it.
 */
package unnamed

import com.syvolix.client.domain.model.CancelReason
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Cart.CartStatus
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.hasDriver
import com.syvolix.client.domain.model.hasLocation
import com.syvolix.client.domain.model.hasProducts
import com.syvolix.client.domain.model.hasSuggestions
import com.syvolix.client.domain.model.isCodeValid
import com.rennevio.chat.models.Chat
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.fixedRateTimer

/**
 * Holds no cart data itself; every read goes through the model, and the view is nullable, so each
 * callback checks it before use.
 */
class CartPresenter3(
  private val cartUseCase: CartLoadTask,
  private val historyCartUseCase: CartLoader,
  private val suggestionsUseCase: GetSuggestionsTask,
  private val userUseCase: UserFetchTask,
  private val addItemUseCase: AddToCartTask,
  private val supportPhoneUseCase: CartLoader2,
  private val importCartUseCase: MergeCartTask,
  private val unconsumedMessagesChat: UnconsumedMessagesChat,
  private val fetchChatUseCase: ChatMessagesFetcher,
  private val cancelReasonsUseCase: FetchCancelReasonsTask,
  private val cancelCartUseCase: CancelCartTask,
  private val preferences: AppSettings2,
  private val uiThread: UiThread
) : BaseMvpPresenter<CartModel, CartPresenter3.PresenterView>() {

  /**
   * Starts as an unscheduled Timer so stopTimer is safe before polling begins; a cancelled
   * java.util.Timer cannot be scheduled again, hence startStatusPolling replaces it.
   */
  private var timer: Timer = Timer()

  /**
   * Getters read the model on each access, so a cart swapped into the model is seen at once by
   * every later step.
   */
  private val currentCart: Cart get() = model.currentCart
  val previousCart: Cart get() = model.previousCart

  /**
   * Stores the result as previousCart, which the product-added analytics event reads.
   */
  fun loadCurrentCart() {
    cartUseCase.loadById(currentCart.company.id,
      onSuccess = { cart ->
        model.previousCart = cart
      })
  }

  fun refreshCartStatus() {
    view?.setViewState(ViewState2.LOADING)

    // When the held cart is already valid with products, it is shown before the network call, so
    // the screen is not blank while loading.
    if (currentCart.isValid and currentCart.hasProducts()) {
      showCart()
    }

    historyCartUseCase.requestCart(
      cartUuid = currentCart.uuid,
      onSuccess = { cart ->
        model.currentCart = cart
        // The live cart is read by the company of the cart just loaded (the first attach knows only its uuid).
        loadCurrentCart()
        showCart()
        if (model.items.isEmpty()) view?.showDetails()

        when (cart.status) {
          // Suggestions are fetched once and reused on later polls; carts without
          // isMagicWithChangesLeft load the user instead so the coupon row can be built.
          CartStatus.STARTED, CartStatus.ASSIGNED, CartStatus.MODIFIED -> {
            if (cart.isMagicWithChangesLeft) {
              if (!model.suggestions.hasSuggestions()) loadSuggestions() else renderContent()
            } else
              loadUser()
          }

          // chatAvailable is cleared here so Progress and DriverLocation rows do not keep a stale
          // true from an earlier poll.
          CartStatus.SHOPPING, CartStatus.DELIVERING, CartStatus.DELIVERED, CartStatus.FINISHED, CartStatus.CHARGED -> {
            if (cart.isChateable) startChat() else {
              model.chatAvailable = false
              renderContent()
            }
          }

          CartStatus.CANCELED -> renderContent()
        }
      },
      onError = { cause -> handleError(cause) }
    )
  }

  /**
   * The error branch ignores the cause and always shows the empty state rather than a message.
   */
  fun loadSupportPhone() {
    view?.setViewState(ViewState2.LOADING)
    supportPhoneUseCase.loadCart(currentCart.uuid,
      onSuccess = { phone ->
        view?.navigate {
          dialPhone(phone)
        }
        view?.setViewState(ViewState2.CONTENT)
      },
      onError = {
        view?.showEmpty()
        view?.setViewState(ViewState2.ERROR)
      }
    )
  }

  /**
   * Rendering is tied to onComplete rather than onSuccess, so the screen is rebuilt whatever the
   * load's outcome.
   */
  private fun loadSuggestions() {
    suggestionsUseCase.load(currentCart.company.id,
      onSuccess = { suggestionsInfo ->
        model.suggestions = suggestionsInfo
      },
      onComplete = { renderContent() }
    )
  }

  private fun loadUser() {
    userUseCase.execute(
      onSuccess = { user ->
        model.couponInfo = user
      },
      onComplete = { renderContent() }
    )
  }

  /**
   * Merges the from cart into the to cart; on success the import is tracked and the cart is
   * reloaded to show the merged contents.
   */
  fun replaceCart(from: Cart, to: Cart) {
    view?.setViewState(ViewState2.LOADING)

    importCartUseCase.execute(
      fromCartUuid = from.uuid,
      toCartUuid = to.uuid,
      onSuccess = {
        view?.run {
          setViewState(ViewState2.CONTENT)
          showDetailsOf()
        }
        reload()
      },
      onError = { cause -> handleError(cause) }
    )
  }

  /**
   * Drops suggestions whose uuid matches a product already in the cart, e.g. suggestions A, B, C
   * with B in the cart leave A, C.
   */
  fun removeSuggestedItems() {
    val cartProductIds = currentCart.products.map { it.uuid }
    model.suggestions = model.suggestions.copy(
      items = model.suggestions.items.toMutableList().apply { removeAll { it.uuid in cartProductIds } }
    )
  }

  private fun handleError(cause: Throwable) {
    // A BaseError with a null message shows nothing, yet the ERROR state is still set below.
    if (cause is BaseError)
      cause.message?.let { message ->
        view?.message(message)
      }
    else
      view?.showEmpty()
    view?.setViewState(ViewState2.ERROR)
  }

  private fun showCart() = view?.send(CartEvent.ShowCart(currentCart))

  /**
   * Canceled carts are not polled; the first tick waits one full period, since delay and period
   * are both cacheTimeoutMillis.
   */
  fun startStatusPolling() {
    if (!currentCart.isCanceled) {
      val delay = cacheTimeoutMillis
      val period = cacheTimeoutMillis
      // Replaces any earlier timer; stops itself once the view is gone
      stopTimer()
      // The timer thread is not a daemon; on a tick with no view it cancels both the task and the
      // timer, otherwise it hands reload to uiThread.
      timer = fixedRateTimer("update cart status", false, delay, period) {
        when (view) {
          null -> {
            cancel()
            timer.cancel()
          }
          else -> uiThread.run { reload() }
        }
      }
    }
  }

  fun stopTimer() {
    timer.cancel()
  }

  /**
   * Only tracks a product-added event with origin "list" and the new quantity as the delta;
   * nothing is displayed.
   */
  private fun PresenterView.showProductDetail(product: Product, newQuantity: Int) {
    track(
      AnalyticsEvent.ProductAddedEvent(
        previousCart,
        product = product,
        delta = newQuantity.toDouble(),
        origin = "list",
        section = NavigationDestination.ORDER
      )
    )
  }

  /**
   * Only tracks a cart-canceled event for the current cart.
   */
  private fun PresenterView.showIncidentsOf() {
    track(AnalyticsEvent.CartCanceled(currentCart))
  }

  /**
   * Only records a screen view of the order cart.
   */
  private fun PresenterView.showDetails() {
    trackScreen(ScreenRoute.OrderCart(currentCart))
  }

  /**
   * Only tracks an import event for the current cart.
   */
  private fun PresenterView.showDetailsOf() {
    track(AnalyticsEvent.ImportOrderEvent(currentCart))
  }

  /** Loads the cart again; the status timer, whose task calls this, keeps running. */
  fun reload() {
    refreshCartStatus()
  }

  /**
   * Adds one unit of the product to the given cart with the history destination as origin, then
   * tracks a delta of 1 and reloads.
   */
  fun reorder(cart: Cart, product: Product) {
    view?.setViewState(ViewState2.LOADING)
    addItemUseCase.execute(
      cart.uuid,
      product.uuid,
      1,
      "",
      NavigationDestination.HISTORY.value,
      onSuccess = {
        view?.run {
          setViewState(ViewState2.CONTENT)
          showProductDetail(product, 1)
        }
        reload()
      },
      onError = { cause ->
        handleError(cause)
      }
    )
  }

  /**
   * On success the view is told to show its empty state, the cancel is tracked, and reload fetches
   * the canceled status.
   */
  fun cancelCart(reasons: List<CancelReason>) {
    view?.setViewState(ViewState2.LOADING)

    cancelCartUseCase.cancel(
      cartUuid = currentCart.uuid,
      reasons = reasons,
      onSuccess = {
        view?.run {
          send(CartEvent.EmptyState)
          showIncidentsOf()
        }
        reload()
      },
      onError = { cause -> handleError(cause) }
    )
  }

  /**
   * Clears and rebuilds model.items on every call; the add order within each branch is the order
   * passed to the view.
   */
  private fun renderContent() {
    model.items.clear()

    when (currentCart.status) {
      CartStatus.STARTED, CartStatus.ASSIGNED, CartStatus.MODIFIED -> {
        model.items.add(CartRow.Header(currentCart))

        // Runs before the threshold check so the count excludes products already in the cart, e.g.
        // three suggestions with two in the cart count as one.
        removeSuggestedItems()
        if (currentCart.isMagicWithChangesLeft and model.suggestions.itemsCount.isAtLeast(suggestionThreshold))
          model.items.add(CartRow.SuggestionsRow(currentCart, model.suggestions))
        else {
          model.items.add(CartRow.AddCouponRow)
          // A coupon row follows the add-coupon row only when the user's coupon code passes
          // isCodeValid.
          model.couponInfo.coupon
            .takeIf {
              it.isCodeValid()
            }
            ?.let {
              model.items.add(CartRow.CouponRow(it))
            }
        }
        model.items.add(CartRow.Divider)
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.PRODUCTS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.DETAILS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.SUPPORT))
        model.items.add(CartRow.CartDetails(currentCart))
        model.items.add(CartRow.SupportActions(currentCart))
      }

      CartStatus.SHOPPING -> {
        model.items.add(CartRow.Header(currentCart))
        model.items.add(CartRow.ShoppingProgress(currentCart))
        model.items.add(
          CartRow.Progress(
            currentCart,
            model.chatAvailable,
            model.chatTimeout
          )
        )
        model.items.add(CartRow.Divider)
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.SHOPPING))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.DETAILS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.SUPPORT))
        model.items.add(CartRow.CartDetails(currentCart))
        model.items.add(CartRow.SupportActions(currentCart))
      }

      CartStatus.DELIVERING -> {
        model.items.add(CartRow.Header(currentCart))

        // Uses the driver when one is set, else the shopper; with a known location a
        // DriverLocation row is shown, otherwise a Progress row and Divider.
        if ((if (currentCart.hasDriver()) currentCart.driver else currentCart.shopper).hasLocation())
          model.items.add(
            CartRow.DriverLocation(
              currentCart,
              model.chatAvailable,
              model.chatTimeout
            )
          )
        else {
          model.items.add(
            CartRow.Progress(
              currentCart,
              model.chatAvailable,
              model.chatTimeout
            )
          )
          model.items.add(CartRow.Divider)
        }
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.PRODUCTS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.DETAILS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.SUPPORT))
        model.items.add(CartRow.CartDetails(currentCart))
        model.items.add(CartRow.SupportActions(currentCart))
      }

      CartStatus.DELIVERED, CartStatus.FINISHED, CartStatus.CHARGED -> {
        // Header shows only within 24 hours of delivery and Return within 3 days, e.g. delivered
        // 30 hours ago gives no header but a Return row.
        if (currentCart.deliveredDatetime.time() + TimeUnit.DAYS.toMillis(1) >= System.currentTimeMillis())
          model.items.add(CartRow.Header(currentCart))
        if (!currentCart.isRated) model.items.add(CartRow.Rating(currentCart))
        if (currentCart.deliveredDatetime.time() + TimeUnit.DAYS.toMillis(3) >= System.currentTimeMillis())
          model.items.add(CartRow.Return(currentCart))
        if (currentCart.hasProducts()) model.items.add(CartRow.ProductList(currentCart))
        model.items.add(CartRow.Divider)
        // Incidents are offered when unrated or rated within the last 30 days, e.g. rated 40 days
        // ago hides them.
        if (!currentCart.isRated || (currentCart.ratedDatetime.time() + TimeUnit.DAYS.toMillis(30) >= System.currentTimeMillis()))
          model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.INCIDENTS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.RECEIPT))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.CHAT))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.DETAILS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.SUPPORT))
      }

      CartStatus.CANCELED -> {
        model.items.add(CartRow.Header(currentCart))
        if (currentCart.hasProducts()) model.items.add(CartRow.ProductList(currentCart))
        model.items.add(CartRow.Divider)
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.PRODUCTS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.DETAILS))
        model.items.add(CartRow.SectionTitle(CartRow.SectionTitle.Kind.SUPPORT))
      }
    }

    view?.apply {
      render(ItemList(model.items))
      setViewState(ViewState2.CONTENT)
    }

    // Shown only once per cart, while the cart is still in progress
    if (!currentCart.isDelivered and
      !currentCart.isFinished and
      !currentCart.isCharged and
      !currentCart.isCanceled
      && !model.skipCartInfo
      && preferences.getUserCoupon() != currentCart.uuid
    ) {
      // Saving this uuid makes the check above fail on later renders of the same cart; a different
      // cart's uuid overwrites it and fires the event again.
      preferences.setUserCoupon(currentCart.uuid)
      view?.send(CartEvent.Instance)
    }
  }

  /**
   * With no reasons the cart is canceled straight away with an empty list; otherwise the reasons
   * go to the view as an event.
   */
  fun loadCancelReasons() {
    view?.setViewState(ViewState2.LOADING)

    cancelReasonsUseCase.execute(
      onSuccess = { reasons ->
        if (reasons.isEmpty()) cancelCart(emptyList())
        else
          view?.run {
            send(CartEvent.ShowCancelReasons(reasons))
            setViewState(ViewState2.CONTENT)
          }
      }, onError = { cause ->
        handleError(cause)
      })
  }

  /**
   * Messages are fetched only for a positive timeout, and every branch, including errors, ends in
   * renderContent.
   */
  private fun startChat() {
    val chat = Chat(currentCart.uuid)
    unconsumedMessagesChat.load(chat, onSuccess = { timeout ->
      model.chatAvailable = true
      model.chatTimeout = timeout

      if (timeout.isPositive())
        fetchChatUseCase.fetch(chat, model.chatTimeout.toInt(), onSuccess = { messages ->
          if (messages.isNotEmpty()) {
            // The last three messages are joined with ", " into the worker message, e.g. a, b, c,
            // d gives "b, c, d"; the next refresh replaces this cart from the server.
            model.currentCart = model.currentCart.copy(
              cartProgress = currentCart.cartProgress.copy(
                workerMessage = currentCart.cartProgress.workerMessage.copy(
                  message = messages.takeLast(3).joinToString { it.message }
                )
              )
            )
          }
          renderContent()
        }, onError = { renderContent() })
      else
        renderContent()
    }, onError = {
      model.chatAvailable = false
      renderContent()
    })
  }

  /**
   * Reloads on every attach, first or not.
   */
  override fun onViewAttached(first: Boolean) {
    reload()
  }

  /**
   * One-off events sent to the view through its Sink.
   */
  sealed class CartEvent {
    object Instance : CartEvent()

    class ShowCart(val cart: Cart) : CartEvent()
    class ShowCancelReasons(val reasons: List<CancelReason>) : CartEvent()
    object EmptyState : CartEvent()
  }

  /**
   * The view combines loading, event, list, message, error and navigation capabilities used by
   * this presenter.
   */
  interface PresenterView : BaseView, LoadingView, Sink<CartEvent>, ListView2<ItemList>, MessageSink,
    ErrorBaseView, NavigationView

  class ItemList(val items: List<CartRow>, val updateCurrentList: Boolean = true)

  companion object {
    /**
     * Minimum suggestion count checked in renderContent before a SuggestionsRow is shown.
     */
    private const val suggestionThreshold = 2
  }

}
