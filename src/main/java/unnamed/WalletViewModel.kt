package unnamed

import com.syvolix.client.domain.model.Coupon

/**
 * The wallet (GET v7/user/coupons): the user's first coupon with its transactions, kept in the
 * state for sharing; no coupon is [State.Empty], a failed call [State.Failed]. Results reach the
 * view on the UI thread.
 */
class WalletViewModel(
    private val executor: TaskExecutor,
    private val repository: UserRepository2,
    private val uiThread: UiThread
) : BaseMvpPresenter<CouponState, WalletViewModel.View>() {

    interface View : BaseView {
        fun onStateChanged(state: State)

        fun renderState(state: ViewState2)
    }

    sealed class State {
        object Empty : State()
        object Failed : State()
        class Loaded(val coupon: Coupon) : State()
    }

    override fun onLoad(first: Boolean) {
        view?.renderState(ViewState2.LOADING)
        executor.execute(object : Task {
            override fun run() {
                val result = try {
                    repository.getCoupons().firstOrNull()?.let { State.Loaded(it) } ?: State.Empty
                } catch (e: ApiException) {
                    State.Failed
                }
                uiThread.post {
                    if (result is State.Loaded) model.share = result.coupon
                    view?.renderState(if (result is State.Failed) ViewState2.ERROR else ViewState2.CONTENT)
                    view?.onStateChanged(result)
                }
            }
        })
    }

    /** Loads the coupons again after a failure. */
    fun retry() = refresh()
}
