/*
 * Edits an order's note and its replacement choice through an injected presenter, which replies
 * through this view. onCreate binds the presenter with the order's uuid, existing note,
 * replacement type and checkout parameters from the intent, wires the controls, then starts it
 * with a first-creation flag. Option taps and the previous-note action go straight to the
 * presenter, while save hides the keyboard and passes the typed text. Presenter events arrive in
 * send, which sets the note text, the selected replacement option or the previous-note loading
 * state.
 */
package com.syvolix.client.presentation.ui.settings.note

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.domain.model.ReplacementType
import com.syvolix.client.presentation.base.BaseActivity
import org.koin.android.ext.android.inject
import unnamed.OrderNoteBinding
import unnamed.OrderNotePresenter.OrderNoteEvent
import unnamed.OrderNoteIntent
import unnamed.OrderNoteParams
import unnamed.OrderNotePresenter
import unnamed.OrderNotePresenter.OrderNoteView
import unnamed.ViewState2
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard
import unnamed.isNull
import unnamed.setLoading

@StabilityInferred(parameters = 0)
class OrderNoteActivity : BaseActivity(), OrderNoteView {

    /**
     * Inflated without locking on first read, and that same read calls setContentView; in onCreate
     * the first read happens in setupToolbar, after the presenter is bound.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OrderNoteBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val arguments by lazy { OrderNoteIntent.fromIntent(intent) }

    private val presenter: OrderNotePresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.bind(OrderNoteParams(arguments.orderUuid, arguments.orderNote, arguments.orderReplacementType, arguments.checkoutEventParams), this)

        setupToolbar()
        setupClickListeners()

        // true when the screen is created for the first time
        presenter.start(savedInstanceState.isNull())
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            binding.inputNote.hideKeyboard()
            finish()
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            actionPreviousNote.setOnClickListener { presenter.finishEditing() }
            optionCall.setOnClickListener { presenter.changeReplacement(ReplacementType.CALL) }
            optionShopper.setOnClickListener { presenter.changeReplacement(ReplacementType.SHOPPER) }
            optionNothing.setOnClickListener { presenter.changeReplacement(ReplacementType.NOTHING) }
            buttonSave.setOnClickListener {
                binding.inputNote.hideKeyboard()
                presenter.saveNote(binding.inputNote.getTextOrEmpty())
            }
        }
    }

    /**
     * Only the save button reflects this loading state; the previous-note action shows its own
     * loading through LoadingChanged events.
     */
    override fun renderState(state: ViewState2) {
        binding.buttonSave.run { if (state == ViewState2.LOADING) showProgressState() else showIdleState() }
    }

    /**
     * Delegates to the private renderState overload, which is picked by its OrderNoteEvent
     * parameter type rather than the ViewState2 one above.
     */
    override fun send(type: OrderNoteEvent) { renderState(type) }

    private fun renderState(type: OrderNoteEvent) {
        with(binding) {
            when (type) {
                is OrderNoteEvent.NoteChanged -> inputNote.setText(type.note)
                is OrderNoteEvent.ReplacementChanged -> updateReplacement(type.replacement)
                is OrderNoteEvent.LoadingChanged -> actionPreviousNote.setLoading(type.state)
            }
        }
    }

    /**
     * Clears all three options before selecting one, so exactly one stays selected; for example,
     * SHOPPER arriving after CALL leaves only optionShopper selected.
     */
    private fun updateReplacement(replacement: ReplacementType) {
        with(binding) {
            optionCall.isSelected = false
            optionShopper.isSelected = false
            optionNothing.isSelected = false
            when (replacement) {
                ReplacementType.CALL -> optionCall.isSelected = true
                ReplacementType.SHOPPER -> optionShopper.isSelected = true
                ReplacementType.NOTHING -> optionNothing.isSelected = true
            }
        }
    }
}
