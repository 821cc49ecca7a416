package com.syvolix.client.domain.model

/**
 * Prepends an id 0 entry, then sorts only the remaining categories by name.
 */
fun List<CategoryTree>.withAllSection(): List<CategoryTree>
{
    val allSection = listOf(CategoryTree(id = 0, subcategories = arrayListOf()))
    val final = map { category ->
        if (category.isFinal()) {
            // A final category becomes an id -1 group whose first child is itself, copied with
            // isLeaf false.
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
