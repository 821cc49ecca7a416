/*
 * Shortcuts that set a LinearLayout's orientation to horizontal or vertical.
 */
package unnamed

import android.widget.LinearLayout

fun LinearLayout.setHorizontal() {
    orientation = LinearLayout.HORIZONTAL
}

fun LinearLayout.setVertical() {
    orientation = LinearLayout.VERTICAL
}
