/*
 * Shows an automatic refund offer for an incident and sends the refund request in the chosen way.
 * The order, incident and amount come from the launching intent. The presenter is bound to a model
 * of the order before the views are set up. Load state reaches `renderState`, which switches the
 * submit button between progress and idle. Two switches act as a mutually exclusive choice between
 * wallet and card, and the submit button turns the current choice into a refund type.
 */
package com.syvolix.client.presentation.ui.history.incidents

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.presentation.base.BaseActivity
import java.math.BigDecimal
import java.math.RoundingMode
import org.koin.android.ext.android.inject
import unnamed.AutoRefundArgs
import unnamed.AutoRefundModel
import unnamed.AutoRefundPresenter
import unnamed.PriceFactory
import unnamed.IncidentsAutoRefundBinding
import unnamed.LoadState
import unnamed.getStringWithArgs

class IncidentsAutoRefundActivity : BaseActivity(), AutoRefundPresenter.AutoRefundView {

    // Inflates the layout and sets it as the content view on first access
    private val binding : IncidentsAutoRefundBinding by lazy(LazyThreadSafetyMode.NONE) {
        IncidentsAutoRefundBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val presenter : AutoRefundPresenter by inject()

    private val args : AutoRefundArgs by lazy {
        AutoRefundArgs.from(intent)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(
            AutoRefundModel(args.order), this
        )
        setupToolbar()
        bindViews()
        setupConfirmButton()
    }

    override fun renderState(state : LoadState) {
        when (state) {
            // `LOADING` shows the button's progress state, and every other state returns it to
            // idle.
            LoadState.LOADING -> binding.submitButton.showProgressState()
            else -> binding.submitButton.showIdleState()
        }
    }

    private fun bindViews() {
        val price : BigDecimal = args.amount.amount
        // Rounds the amount up to a whole unit before formatting, so 12.01 shows as 13 and 12.00
        // stays 12.
        val ceil : BigDecimal = price.setScale(0, RoundingMode.CEILING)

        val amount = PriceFactory.create(ceil, args.amount.currency).format()

        binding.amountText.text = getStringWithArgs(R.string.incident_automatic_refund_amount, amount)
        binding.reasonText.text = getStringWithArgs(R.string.incident_automatic_refund_message, args.incident.note)

        // Tapping a row only turns its switch on and never off, so tapping the row of the selected
        // option leaves it selected.
        binding.walletRow.setOnClickListener {
            binding.walletSwitch.isChecked = true
        }
        binding.cardRow.setOnClickListener {
            binding.cardSwitch.isChecked = true
        }
        // Turning one switch on clears the other. The other switch's listener then gets `false`
        // and does nothing, so the two listeners do not loop.
        binding.walletSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.cardSwitch.isChecked = false
        }
        binding.cardSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.walletSwitch.isChecked = false
        }
    }

    private fun setupConfirmButton() {
        binding.submitButton.setOnClickListener {
            // `CARD` is sent whenever the wallet switch is off, including when neither switch is
            // on.
            val refundType = if (binding.walletSwitch.isChecked) {
                Incident.RefundType.WALLET
            } else Incident.RefundType.CARD

            presenter.refund(
                refundType, args.incident.id
            )
        }
    }

    fun setupToolbar() {
        // The navigation icon closes the screen without sending anything.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
