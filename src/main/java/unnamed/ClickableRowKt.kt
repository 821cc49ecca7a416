/*
 * Draws one clickable Compose row with an optional leading icon, a label that fills the free width
 * and an optional drop-down arrow at the end. The selected flag controls both click handling and
 * background colour, so an unselected row ignores taps and shows the disabled background. Icon and
 * label colours come from AppTheme, except the leading icon, which takes iconTint.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.syvolix.client.R

@Composable
fun ClickableRow(
    modifier: Modifier = Modifier,
    action: () -> Unit,
    backgroundColor: Color = AppTheme.colors.background,
    @DrawableRes imageId: Int = ResourceIds.empty(),
    iconTint: Color = Color.Unspecified,
    labelText: String,
    selected: Boolean = true,
    trailingIcon: Boolean = false,
    isHighlight: Boolean = false
) {
    Row(
        modifier = modifier
            .clickable(selected) { action() }
            .background(if (selected) backgroundColor else DisabledBackground)
            .padding(AppTheme.padding.regular),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // imageId must pass isValidResource before painterResource is called; otherwise neither
        // the icon nor its end padding is drawn.
        if (imageId.isValidResource()) {
            Icon(
                painter = painterResource(imageId),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = AppTheme.padding.regular)
                    .size(AppTheme.padding.iconSize),
                tint = iconTint
            )
        }

        // weight(1f) gives the label all width left after the icons, which pushes the trailing
        // arrow to the right edge.
        Text(text = labelText, modifier = Modifier.weight(1f), color = when {
            isHighlight -> AppTheme.appColors.highlight
            else -> AppTheme.appColors.text }
        )
        // The trailing arrow has its own fixed tint, so iconTint does not affect it.
        if (trailingIcon) {
            Icon(
                painter = painterResource(R.drawable.baseline_arrow_drop_down_24),
                contentDescription = "",
                tint = DropDownIconTint,
                modifier = Modifier.padding(start = AppTheme.padding.regular)
            )
        }
    }
}
