/*
 * Drives the order note screen: on attach it pushes the model's note and replacement to the view
 * and loads previous notes, and it saves a note or changes the replacement type through injected
 * tasks. Each call first sets the view to LOADING and then ends in CONTENT or ERROR, except a
 * successful save, which finishes the screen instead. Analytics go through the view with the
 * dev-environment flag and the model's checkout parameters.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.ReplacementType
import unnamed.AnalyticsEvent.CheckoutStepCompletedEvent
import unnamed.AnalyticsEvent.CheckoutStepViewedEvent
import unnamed.AnalyticsEvent.SetCartNoteEvent
import unnamed.AnalyticsEvent.SetReplacementTypeEvent

class OrderNotePresenter(
    private val setReplacement: ReplacementRequestTask,
    private val setOrderNote: OrderCommand,
    private val getPreviousNotes: GetPreviousNotes,
    private val preferences: AppSettings2,
) : BaseMvpPresenter<OrderNoteModel, OrderNotePresenter.OrderNoteView>() {

    /**
     * Pushed through the view's send(); LoadingChanged is sent true after a previous note is
     * loaded and false when editing finishes.
     */
    sealed class OrderNoteEvent {
        class NoteChanged(val note: String) : OrderNoteEvent()
        class LoadingChanged(val state: Boolean) : OrderNoteEvent()
        class ReplacementChanged(val replacement: ReplacementType) : OrderNoteEvent()
    }

    interface OrderNoteView : BaseView, LoadingView, Finishable, ContentView<OrderNoteEvent>, ErrorBaseView

    /**
     * The viewed event is sent only when first is true, while the note and replacement are re-sent
     * and previous notes reloaded on every attach.
     */
    override fun onViewAttached(first: Boolean) {
        view?.let {
            if (first) {
                trackNoteUpdated(it)
            }
            it.send(OrderNoteEvent.NoteChanged(model.note))
            it.send(OrderNoteEvent.ReplacementChanged(model.replacement))
        }
        loadPreviousNotes()
    }

    fun loadPreviousNotes() {
        view?.apply { setState(ViewState.LOADING) }

        getPreviousNotes.execute(
            onSuccess = { notes ->
                notes.firstOrNull()?.let {
                    model.updateNote(it.text)
                    view?.apply { send(OrderNoteEvent.LoadingChanged(true)) }
                }
            },
            onFinish = {
                view?.apply { setState(ViewState.CONTENT) }
            }
        )
    }

    fun saveNote(note: String) {
        view?.apply { setState(ViewState.LOADING) }

        // On success the completed and note-set events are sent before finish(), with no CONTENT
        // state; on failure the view shows a network error and ERROR.
        setOrderNote.execute(
            model.orderUuid,
            note,
            {
                view?.apply {
                    trackNoteAdded(this)
                    trackNoteRemoved(this)
                    finish()
                }
            },
            {
                view?.apply {
                    showNetworkError()
                    setState(ViewState.ERROR)
                }
            }
        )
    }

    /**
     * Restores the model's initialNote in the view and sends LoadingChanged false without any
     * remote call; returns null when no view is attached.
     */
    fun finishEditing(): Unit? = view?.run {
        send(OrderNoteEvent.NoteChanged(model.initialNote))
        send(OrderNoteEvent.LoadingChanged(false))
    }

    fun changeReplacement(replacement: ReplacementType) {
        view?.apply { setState(ViewState.LOADING) }

        // The new replacement reaches the view only after setReplacement succeeds, so after an
        // error the view keeps its previous value.
        setReplacement.execute(
            model.orderUuid,
            replacement,
            onSuccess = {
                view?.apply {
                    send(OrderNoteEvent.ReplacementChanged(replacement))
                    setState(ViewState.CONTENT)
                    trackReplacementChanged(
                        this, replacement
                    )
                }
            },
            onError = {
                view?.apply {
                    showNetworkError()
                    setState(ViewState.ERROR)
                }
            }
        )
    }

    private fun trackNoteAdded(target: OrderNoteView) {
        target.trackEvent(
            CheckoutStepCompletedEvent(
                preferences.devEnvironment,
                CheckoutStep.NOTE,
                model.checkoutEventParams,
            )
        )
    }

    private fun trackNoteUpdated(target: OrderNoteView) {
        target.trackEvent(
            CheckoutStepViewedEvent(
                preferences.devEnvironment,
                CheckoutStep.NOTE,
                model.checkoutEventParams,
            )
        )
    }

    /**
     * Sends SetCartNoteEvent; it runs after every successful save, whatever the note's content.
     */
    private fun trackNoteRemoved(target: OrderNoteView) {
        target.trackEvent(
            SetCartNoteEvent(
                preferences.devEnvironment,
                model.checkoutEventParams,
            )
        )
    }

    private fun trackReplacementChanged(target: OrderNoteView, replacement: ReplacementType) {
        target.trackEvent(
            SetReplacementTypeEvent(
                preferences.devEnvironment,
                replacement,
                model.checkoutEventParams,
            )
        )
    }
}
