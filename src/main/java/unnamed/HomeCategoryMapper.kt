/*
 * Maps a category to an AuthMode: a root gives featured, a leaf gives child, anything else gives
 * parent.
 */
package unnamed

import com.syvolix.client.domain.model.BaseCategory

fun BaseCategory.mapHomeCategory() = when {
    isRoot() -> AuthMode.HOME_CATEGORY_FEATURED
    isLeaf -> AuthMode.HOME_CATEGORY_CHILD
    else -> AuthMode.HOME_CATEGORY_PARENT
}

fun BaseCategory.toHomeCategory(): AuthMode = mapHomeCategory()
