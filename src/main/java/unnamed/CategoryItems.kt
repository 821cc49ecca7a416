/*
 * Gson-mapped request body that pairs a category with its items; both default to empty values.
 */
package unnamed

import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Item
import com.google.gson.annotations.SerializedName

class CategoryItems(
    @SerializedName("items") val items: List<Item> = emptyList(),
    @SerializedName("category") val category: Category = Category()
): BaseRequest()
