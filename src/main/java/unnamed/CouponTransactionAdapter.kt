/*
 * Shows a fixed list of coupon transactions in a RecyclerView. Each row is inflated from
 * ItemCouponTransactionBinding and filled by CouponViewHolder.bind. Bind reads the transaction's
 * type to choose the icon, the label, the date field and the amount colour. It reads the status to
 * choose the status text. Any type not listed falls back to a generic icon and an "unspecified"
 * label.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.CouponTransaction

/**
 * The list defaults to empty and is only read, never replaced, so showing new data needs a new
 * adapter.
 */
class CouponTransactionAdapter(
    private val list: List<CouponTransaction> = emptyList()
) : RecyclerView.Adapter<CouponTransactionAdapter.CouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself; the parent is
        // passed only so layout params resolve.
        val binding = ItemCouponTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // RecyclerView only passes positions in 0 until getItemCount, so indexing the list
        // directly stays in range.
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    class CouponViewHolder(private val binding: ItemCouponTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(element: CouponTransaction) {
            binding.apply {
                icon.setImageResource(getIconRes(element))
                typeText.text = formatTypeLabel(element, itemView.context)
                // Redemptions show the date the coupon was used; every other type shows its
                // creation date.
                dateText.text = formatDateForType(element, itemView.context)

                pendingText.text = element.pending.formatted
                // The amount is tinted with the warning colour for redemptions and the success
                // colour for all other types.
                pendingText.setTextColor(
                    itemView.resolveColor(getTextColorRes(element))
                )

                statusText.text = formatStatus(element, itemView.context)
            }
        }

        private fun getIconRes(transaction: CouponTransaction): Int {
            // Types without a dedicated icon, including any added to the enum later, get the
            // notifications icon.
            return when (transaction.getType()) {
                CouponTransaction.CouponTransactionType.AUTOMATED_LATE_DELIVERY ->
                    R.drawable.ic_coupon_late_delivery
                CouponTransaction.CouponTransactionType.REFERRAL ->
                    R.drawable.ic_coupon_referral
                CouponTransaction.CouponTransactionType.REFUND ->
                    R.drawable.ic_coupon_refund
                CouponTransaction.CouponTransactionType.REDEMPTION ->
                    R.drawable.ic_coupon_redemption
                else ->
                    R.drawable.ic_notifications
            }
        }

        private fun getTextColorRes(transaction: CouponTransaction): Int {
            return when (transaction.getType()) {
                CouponTransaction.CouponTransactionType.REDEMPTION ->
                    R.color.warning
                else ->
                    R.color.success
            }
        }

        private fun formatTypeLabel(transaction: CouponTransaction, context: Context): String {
            return when (transaction.getType()) {
                CouponTransaction.CouponTransactionType.AUTOMATED_LATE_DELIVERY ->
                    context.getStringResource(R.string.coupon_automated_late_delivery)
                // The referral text takes the referral value as a format argument; a null referral
                // becomes an empty string instead of the literal "null".
                CouponTransaction.CouponTransactionType.REFERRAL ->
                    context.getStringWithArgs(R.string.coupon_referral, transaction.referral ?: "")
                CouponTransaction.CouponTransactionType.REFUND ->
                    context.getStringResource(R.string.coupon_refund)
                CouponTransaction.CouponTransactionType.REDEMPTION ->
                    context.getStringResource(R.string.coupon_redemption)
                else ->
                    context.getStringResource(R.string.coupon_unspecified)
            }
        }

        private fun formatDateForType(transaction: CouponTransaction, context: Context): String {
            return when (transaction.getType()) {
                CouponTransaction.CouponTransactionType.REDEMPTION ->
                    DateFormatHelper.formatDate(context, transaction.used)
                else ->
                    DateFormatHelper.formatDate(context, transaction.created)
            }
        }

        private fun formatStatus(transaction: CouponTransaction, context: Context): String {
            return when (transaction.getStatus()) {
                // Pending coupons show the time until expiration, relative to now, with day
                // resolution; an expiration three days ahead renders something like "in 3 days".
                CouponTransaction.CouponTransactionStatus.PENDING ->
                    DateUtils.getRelativeTimeSpanString(
                        transaction.expiration.millis,
                        ZonedTimestamp.now().millis,
                        DateUtils.DAY_IN_MILLIS
                    ).toString()
                // Expired coupons show the absolute expiration date; other statuses set empty
                // text, which also clears text left in a recycled row.
                CouponTransaction.CouponTransactionStatus.EXPIRED ->
                    DateFormatHelper.formatDate(context, transaction.expiration)
                else ->
                    ""
            }
        }
    }
}
