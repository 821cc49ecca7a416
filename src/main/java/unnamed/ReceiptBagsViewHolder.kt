/*
 * Receipt list row that shows the cart's bag count as plural-aware text.
 */
package unnamed

import com.syvolix.client.domain.model.Cart

class ReceiptBagsViewHolder (private val binding: ReceiptBagsBinding) : BaseViewHolder<ReceiptItem.ReceiptBagsWrapper>(binding.root) {

    override fun bind(element: ReceiptItem.ReceiptBagsWrapper) {
        showNumBags(element.cart)
    }

    fun showNumBags(cart : Cart) {
        // The plural form is chosen by numBags.
        binding.bagsText.text = itemView.getQuantityString(R.plurals.receipt_bags_template, cart.numBags)
    }
}
