package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R

/**
 * The account screen's past orders: one row per past cart (its date), then the footer row. A tap
 * on a cart reports it to [listener]; a tap on the footer reports onCartCleared.
 */
internal class OrderAdapter(private val listener: CartListener) : RecyclerView.Adapter<OrderAdapter.Holder>() {

    private var items: List<HistoryItem> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows [list]; with [updateCurrentList] false the rows already shown stay. */
    fun update(list: List<HistoryItem>, updateCurrentList: Boolean) {
        if (!updateCurrentList) return
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is HistoryItem.CartItem -> {
                holder.text.text = item.cart.lastValidDatetime.formatDate()
                holder.text.setOnClickListener { listener.onCartChanged(item.cart) }
            }
            HistoryItem.Footer -> {
                holder.text.setText(R.string.user_menu_all_orders)
                holder.text.setOnClickListener { listener.onCartCleared() }
            }
        }
    }
}
