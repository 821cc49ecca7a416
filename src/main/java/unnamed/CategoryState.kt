package unnamed

import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Company

/**
 * The category drawer's state: the company whose categories it lists, and that list (with the "all" section first).
 */
class CategoryState(
    var company: Company = Company(),
    var categories: List<CategoryTree> = emptyList()
) : BaseModel<String>()
