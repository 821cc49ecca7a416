/*
 * Creates a view holder for each receipt row, choosing the holder class and its layout binding
 * from the row's ReceiptItem wrapper type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class ReceiptItemAdapter(
    override val list: MutableList<ReceiptItem> = ArrayList()
) : ItemAdapter<ReceiptItem>(list), ListUpdater<ReceiptItem> {
    /**
     * Each inflate passes false for attachToRoot, because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ReceiptItem> = when (ReceiptItem.WrapperType.values()[viewType]) {
        ReceiptItem.WrapperType.RECEIPT_HEADER -> ReceiptHeaderViewHolder(
            ReceiptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        ReceiptItem.WrapperType.RECEIPT_PRODUCTS -> ReceiptProductViewHolder(
            ReceiptProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        ReceiptItem.WrapperType.RECEIPT_BAGS -> ReceiptBagsViewHolder(
            ReceiptBagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        ReceiptItem.WrapperType.RECEIPT_FOOTER -> CartSummaryViewHolder(
            ReceiptFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        ReceiptItem.WrapperType.WORKER_MESSAGE -> WorkerMessageViewHolder(
            WorkerMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    } as BaseViewHolder<ReceiptItem>
}
