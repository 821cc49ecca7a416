/*
 * Default success callback for CategoryTreeLoadTask.load, and it ignores the list type and the
 * loaded categories.
 */
package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.UserList.ListType

internal object NoOpSuccessCallback : (ListType, List<CategoryTree>) -> Unit {
    override operator fun invoke(listType: ListType, categories: List<CategoryTree>) {
        // do nothing
    }
}
