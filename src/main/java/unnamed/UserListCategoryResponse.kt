package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.CategoryTree

/**
 * The category trees of one user list.
 */
class UserListCategoryResponse(
    @SerializedName("categories") private val categories: List<CategoryTree?> = emptyList()
) : BaseRequest() {
    fun extractCategoryTrees(): List<CategoryTree?> = categories
}
