package unnamed

import android.view.Menu
import android.view.MenuItem

/** A sequence of items of one type that can be walked more than once. */
interface TypedIterable<T> : Iterable<T>

/** The menu's items in their order, read from the menu on each walk, so items added later are included. */
class MenuItemIterable(private val menu: Menu) : TypedIterable<MenuItem> {
    override fun iterator(): Iterator<MenuItem> = (0 until menu.size()).map { menu.getItem(it) }.iterator()
}
