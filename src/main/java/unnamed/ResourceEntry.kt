/*
 * Metadata that names a drawable resource by its package, id and density.
 */
package unnamed

import androidx.annotation.DrawableRes

class ResourceEntry(
    val packageName: String,
    @DrawableRes val resId: Int,
    val density: Int
) : ResponseBody2.Metadata2()
