/*
 * Tints every menu icon with one color by walking the items through MenuItemIterable.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem

fun Menu.tintIcons(
    colorValue: Int,
) {
    menuItems().forEach { item ->
        item.icon = item.icon?.tint(colorValue)
    }
}

fun Menu.menuItems(): TypedIterable<MenuItem> = MenuItemIterable(this)
