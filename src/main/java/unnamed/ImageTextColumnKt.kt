/*
 * Shows a drawable above a title and a subtitle, centered horizontally in a full-height column.
 * The three resources are looked up by id, and the theme supplies the spacing, text styles and
 * colors.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Because modifier comes first with a default, callers that omit it must pass the resource ids as
 * named arguments.
 */
@Composable
fun ImageTextColumn(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
) {
    // The caller's modifier is applied first, then fillMaxHeight and the theme's top padding, so
    // the children stack from just below that padding.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(top = AppTheme.dimens.topSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painterResource(imageRes),
            contentDescription = null,
        )
        VerticalSpacer()
        // The title and subtitle are both centered but use different theme styles and colors.
        Text(
            text = stringResource(titleRes),
            style = AppTheme.typography.h4.copy(
                color = AppTheme.colors.titleColor,
                textAlign = TextAlign.Center,
            ),
        )
        VerticalSpacer()
        Text(
            text = stringResource(subtitleRes),
            style = AppTheme.typography.subtitle1.copy(
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
