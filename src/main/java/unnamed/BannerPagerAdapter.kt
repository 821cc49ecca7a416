/*
 * Supplies ViewPager pages built from a list of banners. Each page is created on demand from its
 * banner's info variant, added to the pager container, and later removed by the same view
 * reference, so the view itself serves as the page key.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.presentation.components.banners.BannerInfoTypeAView
import com.syvolix.client.presentation.components.banners.BannerInfoTypeBView

internal class BannerPagerAdapter(
    private val context: Context,
    private val pages: List<Banner>,
    private val callback: (Banner, Int) -> Unit,
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = pages[position]
        // Only InfoA and InfoB are handled; any other info type throws IllegalArgumentException
        // when that page is instantiated.
        val view = when (val info = banner.info) {
            is Banner.InfoA -> BannerInfoTypeAView(context).apply {
                bind(info) {
                    callback(banner, position)
                }
                setStackHorizontally(true)
            }

            is Banner.InfoB -> BannerInfoTypeBView(context).apply {
                bind(info) {
                    callback(banner, position)
                }
                setStackHorizontally(true)
            }

            else -> throw IllegalArgumentException()
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = pages.size

    /**
     * This holds because instantiateItem returns the very view it added.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
