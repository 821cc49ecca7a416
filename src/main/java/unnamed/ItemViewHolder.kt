/*
 * Binds one shopping item to a product grid view and routes its clicks: an adults-only item opens
 * a confirm dialog built with an onRetry callback while session.isAppRated is false, and every
 * other click goes to onItemClick with the item.
 */
package unnamed

import android.view.View
import com.syvolix.client.domain.model.isAdultsOnly
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools

class ItemViewHolder(private val containerView: ProductItemGridView,
                     private val source: NavigationDestination,
                     private val callback: HomeClickListener,
): BaseViewHolder<ShoppingWrapper.ItemShoppingWrapper>(containerView), KoinComponent {

    /**
     * The settings are resolved from Koin on first use, not when the holder is constructed.
     */
    private val session: AppSettings by lazy(KoinPlatformTools.defaultLazyMode()) {
        this.get()
    }

    override fun bind(element: ShoppingWrapper.ItemShoppingWrapper) {
        fun onItemClick(thisRun : ProductItemGridView, view: View) {
            // The and operator does not short-circuit, so isAppRated is read even for items that
            // are not adults-only.
            if (element.item.isAdultsOnly() and !session.isAppRated) {
                ConfirmDialogs
                    .createConfirmDialog(thisRun.context) { callback.onRetry() }
                    .show()
            } else {
                callback.onItemClick(element.item)
            }
        }

        containerView.bindItem(element.cart, element.item, source)
        containerView.setOnClickListener { view -> onItemClick(containerView, view) }
    }

}
