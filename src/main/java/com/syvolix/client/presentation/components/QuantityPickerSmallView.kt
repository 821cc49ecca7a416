/*
 * A compact stepper that keeps a quantity between what canDecrement allows and maxQuantity, shows
 * it as an amount in the bound unit of measure, and reports user changes through onSelect. bind
 * must run before resetQuantity or any label update, because the label reads the lateinit
 * measurable.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.contracts.ModelContractMeasurable
import unnamed.LayoutQuantityPickerSmallBinding
import unnamed.QuantityFormatter
import unnamed.canDecrement
import unnamed.dimen as getDimensionPixelSize
import unnamed.isUnset
import unnamed.setHorizontal
import unnamed.setPaddingAll

class QuantityPickerSmallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutQuantityPickerSmallBinding.inflate(LayoutInflater.from(context), this)

    lateinit var measurable: ModelContractMeasurable

    var quantity = 0
    var maxQuantity = 0
    /**
     * Kept from bind so resetQuantity can restore it; when isUnset reports it unset, both fall
     * back to 1.
     */
    var defaultQuantity = Int.MIN_VALUE

    var onSelect: (Int) -> Unit = { }

    init {
        setHorizontal()
        setPaddingAll(getDimensionPixelSize(R.dimen.quantity_picker_small_padding))
    }

    /**
     * Restores the bound default without calling onSelect, so a reset produces no selection
     * callback.
     */
    fun resetQuantity() {
        quantity = if (isUnset(defaultQuantity)) 1 else defaultQuantity
        applyQuantity(dispatchSelectionChanged = false)
    }

    fun bind(
        measurable: ModelContractMeasurable,
        defaultQuantity: Int,
        onSelect: (Int) -> Unit
    ) {
        this.measurable = measurable
        this.defaultQuantity = defaultQuantity

        maxQuantity = measurable.maxQuantity
        quantity = if (isUnset(defaultQuantity)) 1 else defaultQuantity
        this.onSelect = onSelect

        // The listeners are replaced on every bind and call whatever onSelect was stored last.
        binding.decrementButton.setOnClickListener { onDecrementClick() }
        binding.incrementButton.setOnClickListener { onIncrementClick() }

        applyQuantity(dispatchSelectionChanged = false)
    }

    private fun onDecrementClick() {
        if (canDecrement(quantity)) {
            quantity--
            applyQuantity(dispatchSelectionChanged = true)
        }
    }

    private fun onIncrementClick() {
        if (quantity < maxQuantity) {
            quantity++
            applyQuantity(dispatchSelectionChanged = true)
        }
    }

    fun applyQuantity(dispatchSelectionChanged: Boolean) {
        updateButtons()
        updateLabel()
        // Only the click handlers pass true; bind and resetQuantity refresh the view silently.
        if (dispatchSelectionChanged) {
            onSelect(quantity)
        }
    }

    fun updateButtons() {
        // At quantity 1 the decrement button shows a delete icon, but whether a tap still
        // decrements depends on canDecrement.
        binding.decrementButton.setImageResource(
            if (quantity == 1) R.drawable.ic_delete_white_24dp else R.drawable.ico_actions_minus
        )

        binding.incrementButton.run {
            // Disabled and faded to 0.3 alpha once quantity reaches maxQuantity, matching the
            // bound check in onIncrementClick.
            isEnabled = quantity < maxQuantity
            alpha = if (isEnabled) 1.0f else 0.3f
        }
    }

    fun updateLabel() {
        binding.quantityText.text = quantity.formatQuantity()
    }

    /**
     * Converts a count to an amount before formatting: 4 with a measure of 250 is formatted as
     * 1000 in the measurable's unit.
     */
    fun Int.formatQuantity(): String =
        QuantityFormatter.getUnitAbbreviation(context, measurable.unitOfMeasure, this * measurable.measure)

    companion object
}
