/*
 * Describes a category node whose type falls back to CategoryType.DEFAULT when _type is null; the
 * root is the category whose id equals ROOT_ID, 0.
 */
package com.syvolix.client.domain.model

import unnamed.Identifiable2 as Identifiable

interface BaseCategory : Identifiable {

    val name: String

    val picture: String

    val icon: String

    val order: Int

    override val id: Int

    val isLeaf: Boolean

    val _type: CategoryType?

    val promotion: Promotion

    val type: CategoryType get() = _type ?: CategoryType.DEFAULT

    companion object {
        const val ROOT_ID = 0
        const val DEFAULT_ORDER = -1
    }

    fun isRoot(): Boolean = id == ROOT_ID

    fun isFinal(): Boolean = !isLeaf

}
