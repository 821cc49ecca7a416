/*
 * Gson-mapped catalogue category implementing BaseCategory, plus CategoryTree helpers: a root
 * factory with id 0, a list transform adding an all entry, a subcategory check and
 * tree-to-Category conversion.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id") override val id: Int = -1,
    @SerializedName("name") override val name: String = "",
    @SerializedName("n_order") override val order: Int = -1,
    @SerializedName("picture") override val picture: String = "",
    @SerializedName("icon") override val icon: String = "",
    @SerializedName("is_final") override val isLeaf: Boolean = false,
    @SerializedName("type") override val _type: CategoryType? = CategoryType.DEFAULT,
    @SerializedName("promotion") override val promotion: Promotion = Promotion()
) : BaseCategory {
    companion object {
        fun createRootCategory(): Category {
            return Category(
                id = 0,
                name = "",
                order = -1,
                picture = "",
                icon = "",
                isLeaf = false,
                _type = CategoryType.DEFAULT,
                promotion = Promotion()
            )
        }
    }
}

fun List<CategoryTree>.withAllSection(): List<CategoryTree>
{
    // The prepended entry has id 0, the same as the root category, and no children.
    val allSection = listOf(CategoryTree(id = 0, subcategories = arrayListOf()))
    val final = map { category ->
        if (category.isFinal()) {
            // A final node becomes a parent with id -1 whose first child is itself marked
            // non-leaf, followed by its own subcategories. Only this rewritten list is sorted by
            // name, so the all entry stays first.
            category.copy(
                id = -1,
                subcategories = listOf(category.copy(isLeaf = false)) + category.subcategories
            )
        } else category
    }.sortedBy { it.name }

    return allSection + final
}

fun CategoryTree.hasSubcategories(): Boolean
{
    return subcategories.isNotEmpty()
}

fun CategoryTree.toCategory(): Category
{
    return Category(id, name, order, picture, icon, isLeaf, _type, promotion)
}
