/*
 * Draws a full-width outlined button that shows an icon followed by a centered label. The caller
 * passes in the colors and resources. The shape, border width and spacing come from AppTheme.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun OutlinedIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes textRes: Int,
    borderColor: Color,
    backgroundColor: Color,
    @DrawableRes iconRes: Int,
    iconColor: Color,
    textColor: Color
) {
    // fillMaxWidth is chained after the caller's modifier, so the button always spans the
    // available width. The background comes from the caller, and the default content color is the
    // theme's secondary color.
    OutlinedButton(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = AppTheme.colors.secondary
        ),
        shape = AppTheme.shapes.medium,
        border = BorderStroke(AppTheme.dimens.borderWidth, borderColor)
    ) {
        // The icon has no content description. Its tint overrides the button's content color, and
        // its larger end padding separates it from the label.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = AppTheme.dimens.smallSpacing, end = AppTheme.dimens.largeSpacing),
            tint = iconColor
        )

        // The color is set through a copy of the text style, so textColor takes precedence over
        // the button's content color.
        Text(
            modifier = Modifier.padding(vertical = AppTheme.dimens.smallSpacing),
            text = stringResource(id = textRes),
            style = AppTheme.typography.body1.copy(color = textColor),
            textAlign = TextAlign.Center
        )
    }
}
