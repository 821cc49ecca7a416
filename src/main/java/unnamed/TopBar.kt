/*
 * Draws a Material top app bar with a title row that can end in a progress spinner, a navigation
 * icon button, and trailing actions. Each action item becomes an icon button when it has an icon
 * and a text button otherwise. Colors and sizes default to AppTheme values.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun ActionButtons(items: List<ActionItem>) {
    // An empty list emits no buttons.
    if (items.isEmpty()) return
    items.forEach { button ->
        val buttonText = button.nameRes
        // With an icon, nameRes serves only as the icon's content description; without one it
        // becomes the visible button label. Both are tinted with itemColor.
        if (button.icon != null) {
            IconButton(onClick = button.doAction) {
                Icon(
                    painter = button.icon,
                    contentDescription = buttonText,
                    tint = button.itemColor
                )
            }
        } else {
            TextButton(onClick = button.doAction) {
                Text(text = buttonText, color = button.itemColor)
            }
        }
    }
}

@Composable
fun TopBar(
    titleText: String,
    titleColor: Color,
    onNavigationClick: () -> Unit,
    navigationIcon: Painter,
    contentColor: Color = AppTheme.colors.onBackground,
    actions: List<ActionItem> = listOf(),
    backgroundColor: Color = AppTheme.colors.background,
    loadingIndicator: Boolean = false
) {
    // The navigation click wrapper is remembered per onNavigationClick, so a new lambda is built
    // only when that callback changes.
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = titleText, color = titleColor)

                if (loadingIndicator) {
                    // The weighted spacer takes the row's free width, pushing the spinner to the
                    // far end after the title.
                    Spacer(Modifier.weight(1f))
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(AppTheme.dimens.progressSize)
                            .padding(AppTheme.dimens.progressPadding),
                        color = AppTheme.colors.primary,
                        strokeWidth = AppTheme.dimens.progressStrokeWidth
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = remember(onNavigationClick) { { onNavigationClick() } }) {
                // A null content description leaves the navigation icon unannounced by
                // accessibility services.
                Icon(
                    painter = navigationIcon,
                    contentDescription = null,
                    tint = contentColor
                )
            }
        },
        actions = { ActionButtons(actions) },
        backgroundColor = backgroundColor,
        elevation = AppTheme.dimens.elevation,
    )
}
