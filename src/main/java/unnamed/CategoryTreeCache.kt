/*
 * Provides one shared Cache instance that maps a key of company id, category id and category type
 * to a CategoryTree.
 */
package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.CategoryType

object CategoryTreeCache : Cache<CategoryTreeCache.CategoryTreeKey, CategoryTree>() {
    class CategoryTreeKey(val companyId: Int, val categoryId: Int, val categoryType: CategoryType)
}
