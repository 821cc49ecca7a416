/*
 * Feeds a ViewPager three pages in the order of pages, each a RecyclerView listing the
 * transactions whose status matches that page. instantiateItem builds the list and adds it to the
 * container, and destroyItem removes that same view. isViewFromObject matches them by identity
 * because the page object is the view itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.syvolix.client.R
import com.syvolix.client.domain.model.CouponTransaction
import com.syvolix.client.domain.model.CouponTransaction.CouponTransactionStatus

/**
 * The wallet's transaction pages, one a status (active, used, expired), each a list of the
 * transactions in that status.
 */
class TransactionsAdapter(
    private val context: Context,
    private val transactions: List<CouponTransaction>
) : PagerAdapter() {

    private val pages = listOf(
        CouponTransactionStatus.PENDING to R.string.wallet_tab_active,
        CouponTransactionStatus.USED to R.string.wallet_tab_used,
        CouponTransactionStatus.EXPIRED to R.string.wallet_tab_expired
    )

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(pages[position].second)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Filters per page on each instantiation. For example, a USED transaction appears only
            // on position 1, titled wallet_tab_used, and a status other than PENDING, USED or
            // EXPIRED shows on no page.
            adapter = CouponTransactionAdapter(transactions.filter { it.getStatus() == pages[position].first })
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any) = view === item
}
