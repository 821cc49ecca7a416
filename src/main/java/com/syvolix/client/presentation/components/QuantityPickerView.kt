/*
 * A quantity picker whose add, remove and delete buttons and tappable quantity area change a count
 * held in the view. Each tap redraws the buttons and the enlarged label at once but hands the
 * count to onSelect only through a 500 ms debounce. Every tap schedules a callback, even when the
 * count did not change. bind must run first, because the label reads the lateinit measurable.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvolix.client.domain.model.contracts.ModelContractMeasurable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.LayoutQuantityPickerBinding
import unnamed.QuantityFormatter
import unnamed.canDecrement
import unnamed.collapse
import unnamed.expand
import unnamed.debounce
import unnamed.hide
import unnamed.isAboveOne
import unnamed.isOne
import unnamed.isUnset
import unnamed.setRelativeSize
import unnamed.show

class QuantityPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutQuantityPickerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    lateinit var measurable: ModelContractMeasurable

    var quantity = 0
    var maxQuantity = 0
    var selectedQuantity = Int.MIN_VALUE

    /**
     * Serves as the context of each CoroutineScope built in scheduleSelection, so those scopes
     * share one parent Job.
     */
    private val scope = Job()
    /**
     * Holds the latest job returned by debounce, which is passed back in on the next call.
     */
    private var debounceJob: Job = Job()

    fun bind(
        measurable: ModelContractMeasurable,
        selectedQuantity: Int,
        onSelect: (Int) -> Unit
    ) {
        this.measurable = measurable
        // An unset selection starts the count at 0, whereas the small picker starts at 1.
        this.quantity = if (isUnset(selectedQuantity)) 0 else selectedQuantity
        this.selectedQuantity = selectedQuantity

        maxQuantity = measurable.maxQuantity

        binding.actionRemove.setOnClickListener { onDecrementClick(onSelect) }
        binding.actionDelete.setOnClickListener { onDeleteClick(onSelect) }

        // Tapping the quantity area works like the add button.
        binding.quantityLayout.setOnClickListener { onIncrementClick(onSelect) }
        binding.actionAdd.setOnClickListener { onAddClick(onSelect) }

        updateActions()
    }

    private fun onDecrementClick(onSelect: (Int) -> Unit) {
        if (canDecrement(quantity)) {
            quantity--
            updateActions()
        }
        // Runs even when canDecrement refused, so onSelect may receive an unchanged count.
        scheduleSelection(quantity, onSelect)
    }

    private fun onDeleteClick(onSelect: (Int) -> Unit) {
        if (canDecrement(quantity)) {
            quantity--
            updateActions()
        }
        scheduleSelection(quantity, onSelect)
    }

    private fun onIncrementClick(onSelect: (Int) -> Unit) {
        if (quantity < maxQuantity) {
            quantity++
            updateActions()
        }
        scheduleSelection(quantity, onSelect)
    }

    private fun onAddClick(onSelect: (Int) -> Unit) {
        if (quantity < maxQuantity) {
            quantity++
            updateActions()
        }
        scheduleSelection(quantity, onSelect)
    }

    fun updateActions() {
        // A count that matches none of the three checks leaves the container and buttons as they
        // were; the label and the add state are still refreshed.
        when {
            isUnset(quantity) -> {
                binding.actionsContainer.collapse()
            }
            isOne(quantity) -> {
                binding.actionsContainer.expand()
                binding.actionDelete.show()
                binding.actionRemove.hide()
                binding.actionAdd.show()
            }
            isAboveOne(quantity) -> {
                binding.actionsContainer.expand()
                binding.actionDelete.hide()
                binding.actionRemove.show()
                binding.actionAdd.show()
            }
        }

        updateLabel()
        updateAddEnabled()
    }

    fun updateLabel() {
        val value = SpannableString(
            QuantityFormatter.getUnitAbbreviation(
                context, measurable.unitOfMeasure, quantity * measurable.measure
            )
        ).apply { setRelativeSize(2f) }

        binding.quantityText.text = value
    }

    fun scheduleSelection(value: Int, onSelect: (Int) -> Unit) {
        // The value is captured when the call is made, so onSelect gets the count at that tap, not
        // the live quantity when the delay ends.
        debounceJob = CoroutineScope(scope).debounce(job = debounceJob, delayMillis = 500L) {
            onSelect(value)
        }
    }

    fun updateAddEnabled() {
        // Only the add button is disabled at the limit; the quantity area stays clickable and
        // relies on the bound check in onIncrementClick.
        binding.actionAdd.isEnabled = quantity < maxQuantity
    }
}
