/*
 * Connects a view to its RatingViewModel for a lifecycle: Binder.bind attaches the lifecycle
 * owner, renders each state update flagged isUpdateUi, and passes events through an EventObserver
 * to handleEvent.
 */
package unnamed

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface MviView<A, S : Parcelable, E> {
    val viewModel: RatingViewModel<A, S, E>
    val rootView: android.view.View

    fun renderState(state: S)

    fun handleEvent(event: E)

    /** Renders the view's states and handles its events for as long as [lifecycleOwner] lives. */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) = Binder.bind(this, lifecycleOwner)

    object Binder {
        fun <A, S : Parcelable, E> bind(ls: MviView<A, S, E>, lifecycleOwner: LifecycleOwner) {
            // The view model receives the owner before either observer is registered.
            ls.viewModel.attachLifecycle(lifecycleOwner)
            ls.viewModel.stateUpdates().observe(lifecycleOwner, Observer { ps ->
                dispatchState(ls, ps)
            })
            ls.viewModel.events().observe(lifecycleOwner, EventObserver(ls::handleEvent))
        }

        private fun <A, S : Parcelable, E> dispatchState(view: MviView<A, S, E>, ps: MviViewState<S>) {
            // States with isUpdateUi false are dropped, so an update can reach the observer
            // without re-rendering the view.
            if (ps.isUpdateUi) {
                view.renderState(ps.viewState)
            }
        }
    }
}
