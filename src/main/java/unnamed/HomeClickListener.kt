/*
 * Receives the click and action events of the home elements. Every callback except onItemClick has
 * an empty default body. An implementer therefore overrides only the events it handles, but it
 * must always supply onItemClick.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Notification
import com.syvolix.client.domain.model.Promotion

interface HomeClickListener {
    fun onRefresh() {}
    fun onRetry() {}
    fun onAction(action: ExploreAction) {}
    fun onBannerClick(banner: Banner) {}
    fun onNotificationClick(notification: Notification) {}
    fun onCategoryClick(category: Category) {}
    fun onItemClick(item: Item)
    fun onNotFoundClick() {}
    fun onPromotionClick(promotion: Promotion) {}
    fun onCompanyClick(company: Company) {}
}
