package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R

/**
 * The account screen's past orders: one [CartViewHolder] card per past cart, then the footer row. A tap
 * on a cart reports it to [listener]; a tap on the footer reports onCartCleared.
 */
internal class OrderAdapter(private val listener: CartListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<HistoryItem> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows [list]; with [updateCurrentList] false the rows already shown stay. */
    fun update(list: List<HistoryItem>, updateCurrentList: Boolean) {
        if (!updateCurrentList) return
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is HistoryItem.CartItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) {
        CartViewHolder(ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    } else Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HistoryItem.CartItem -> (holder as CartViewHolder).bind(item)
            HistoryItem.Footer -> {
                (holder as Holder).text.setText(R.string.user_menu_all_orders)
                holder.text.setOnClickListener { listener.onCartCleared() }
            }
        }
    }
}
