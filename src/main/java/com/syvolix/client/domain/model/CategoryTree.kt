/*
 * Models a category node read from JSON through the Gson field names, holding its child categories
 * and items, and can flatten the whole subtree below it into one list.
 */
package com.syvolix.client.domain.model

import com.google.gson.annotations.SerializedName

data class CategoryTree(
    @SerializedName("id")
    override val id: Int = -1,

    @SerializedName("name")
    override val name: String = "",

    @SerializedName("n_order")
    override val order: Int = -1,

    @SerializedName("picture")
    override val picture: String = "",

    @SerializedName("icon")
    override val icon: String = "",

    @SerializedName("is_final")
    override val isLeaf: Boolean = false,

    @SerializedName("type")
    override val _type: CategoryType? = CategoryType.DEFAULT,

    @SerializedName("promotion")
    override val promotion: Promotion = Promotion(),

    @SerializedName("categories")
    val subcategories: List<CategoryTree> = emptyList(),

    @SerializedName("items")
    val items: List<Item> = emptyList()

): BaseCategory
{
    // Returns the direct children first, then each child's descendants in child order, leaving out
    // this node. Example: children B and C, with D under B, give [B, C, D]. No children gives an
    // empty list.
    fun getAllCategories(): List<CategoryTree>
    {
        val result = arrayListOf<CategoryTree>()
        subcategories.forEach { child -> result.addAll(child.getAllCategories()) }
        return subcategories + result
    }
}
