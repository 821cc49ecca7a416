/*
 * Shows cart and item pairs as ProductItemGridView rows in a RecyclerView. The list and
 * getItemCount both read the items list that was passed in. Each bind sends quantity changes from
 * the view to callback.onItemSelected, and sends row clicks to callback.onItemClick.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item

class CartItemAdapter(
    private val items: MutableList<Pair<Cart, Item>> = ArrayList(),
    private val source: NavigationDestination,
    private val callback: ItemCallback
) : RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>(), ListUpdater<Pair<Cart, Item>> {

    /**
     * This returns the same items instance, so edits made through ListUpdater change what the
     * adapter shows.
     */
    override val list get() = items

    class CartItemViewHolder(private val containerView: ProductItemGridView) : RecyclerView.ViewHolder(containerView) {
        fun bind(cart: Cart, item: Item, source: NavigationDestination, callback: ItemCallback) = with(containerView) {
            bindItem(cart, item, source)
            // A new listener is set on every bind, so a recycled view reports the item it now
            // shows.
            setListener(object : CartQuantityListener {
                override fun updateQuantity(cart: Cart, item: Item, quantity: Int) {
                    callback.onItemSelected(item)
                }
            })
            setOnClickListener {
                callback.onItemClick(item)
            }
        }
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val (cart, item) = list[position]
        holder.bind(cart, item, source, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        // The view is built in code from the parent's context, and no layout is inflated.
        val view = ProductItemGridView(parent.context)
        return CartItemViewHolder(view)
    }

    override fun getItemCount(): Int = list.size
}
