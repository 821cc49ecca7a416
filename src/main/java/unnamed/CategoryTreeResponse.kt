package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.CategoryTree

/**
 * A company's category trees (all or featured).
 */
class CategoryTreeResponse(
    @SerializedName("categories") private val categories: List<CategoryTree> = emptyList()
) : BaseRequest() {
    fun extractCategoryTrees(): List<CategoryTree> = categories
}
