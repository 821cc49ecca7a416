/*
 * Holds one action's label, optional icon, color and the callback it runs.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class ActionItem(
    val nameRes: String,
    val icon: Painter? = null,
    val itemColor: Color,
    val doAction: () -> Unit,
)
