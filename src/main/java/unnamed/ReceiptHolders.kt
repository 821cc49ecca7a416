package unnamed

/**
 * The receipt's head row: the shop, the order's code, its number of products and its total.
 */
class ReceiptHeaderViewHolder(private val binding: ReceiptBinding) : BaseViewHolder<ReceiptItem.ReceiptHeaderWrapper>(binding.root) {
    override fun bind(element: ReceiptItem.ReceiptHeaderWrapper) = with(binding) {
        val cart = element.cart
        nameView.text = cart.company.name
        quantityView.text = cart.numProducts.toString()
        priceView.text = cart.code
        totalView.text = cart.billTotal.format()
    }
}

/**
 * One product line: name, quantity, unit price and line total.
 */
class ReceiptProductViewHolder(private val binding: ReceiptProductBinding) : BaseViewHolder<ReceiptItem.ReceiptProductWrapper>(binding.root) {
    override fun bind(element: ReceiptItem.ReceiptProductWrapper) = with(binding) {
        val product = element.productInCart
        nameView.text = product.product.name
        quantityView.text = product.quantity.toString()
        priceView.text = product.price.format()
        totalView.text = product.totalPrice.format()
    }
}

/**
 * The row for a worker's message; the receipt screen lists none, so it shows an empty row.
 */
class WorkerMessageViewHolder(binding: WorkerMessageBinding) : BaseViewHolder<ReceiptItem.WorkerMessageHistoryWrapper>(binding.root) {
    override fun bind(element: ReceiptItem.WorkerMessageHistoryWrapper) = Unit
}
