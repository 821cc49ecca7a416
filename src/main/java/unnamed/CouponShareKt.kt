/*
 * Renders a coupon-sharing screen: an illustration, a centred title, a subtitle with a tappable
 * link at the end, a dashed row that shows the coupon code, and three share buttons.
 * CouponShareScreen is the public entry point. It stacks the private pieces in a scrolling column
 * and passes each caller callback through to the matching tap. The pieces hold no data of their
 * own beyond remembered scroll and interaction state. Every text and action comes from the caller,
 * apart from the fixed resource labels.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color

/**
 * Adds the theme's top spacing before the image. A null content description keeps the decorative
 * image out of accessibility reading.
 */
@Composable
private fun Illustration() {
    VerticalSpacer(height = AppTheme.dimens.topSpacing)
    Image(painterResource(R.drawable.coupons_share_illustration), contentDescription = null)
}

/**
 * Stacks three outlined buttons with default spacers between them. The buttons share border,
 * background and text colours, and differ only in label, icon and icon tint. Each button forwards
 * its tap to its own callback.
 */
@Composable
private fun ShareButtons(
    onWhatsappClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onMoreOptionsClick: () -> Unit
) {
    // Draw the whatsapp button
    OutlinedIconButton(
        onClick = { onWhatsappClick() },
        textRes = R.string.coupon_share_whatsapp_button_text,
        borderColor = AppTheme.colors.secondaryVariant,
        backgroundColor = AppTheme.colors.background,
        iconRes = R.drawable.ic_whatsapp,
        iconColor = AppTheme.colors.primary,
        textColor = AppTheme.contentColors.textSecondary
    )
    VerticalSpacer()
    // Draw the facebook button
    OutlinedIconButton(
        onClick = { onFacebookClick() },
        textRes = R.string.coupon_share_facebook_button_text,
        borderColor = AppTheme.colors.secondaryVariant,
        backgroundColor = AppTheme.colors.background,
        iconRes = R.drawable.ic_facebook,
        iconColor = Color(0xFF6295DA),
        textColor = AppTheme.contentColors.textSecondary
    )
    VerticalSpacer()
    // Draw the more options button
    OutlinedIconButton(
        onClick = { onMoreOptionsClick() },
        textRes = R.string.coupon_share_more_options_button_text,
        borderColor = AppTheme.colors.secondaryVariant,
        backgroundColor = AppTheme.colors.background,
        iconRes = R.drawable.ic_share,
        iconColor = AppTheme.colors.secondaryVariant,
        textColor = AppTheme.contentColors.textSecondary
    )
}

/**
 * Shows the text next to a copy icon inside a dashed border made of 8 dp dashes with 4 dp gaps.
 * The screen connects the tap to its copy-code callback. The remembered interaction source keeps
 * one instance across recompositions, which the null indication needs in order to stay
 * ripple-free.
 */
@Composable
private fun OptionRow(modifier: Modifier = Modifier, onClick: () -> Unit, text: String) {
    // Add a dashed border to the modifier
    Row(
        modifier = modifier
            .dashedBorder(
                AppTheme.dimens.borderWidth,
                AppTheme.colors.secondary,
                on = 8.dp,
                off = 4.dp
            )
            .padding(AppTheme.dimens.cardPadding)
            .clickable(
                // Disable the ripple
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, style = AppTypography.body2.copy(color = AppTheme.contentColors.textTertiary))
        // Draw the copy to clipboard icon
        Icon(
            painter = painterResource(R.drawable.ic_content_copy),
            contentDescription = null,
            modifier = modifier.padding(start = AppTheme.dimens.screenPadding),
            tint = AppTheme.colors.secondaryVariant
        )
    }
}

/**
 * Builds one annotated string from the subtitle, a space and the localised link text. The whole
 * string is styled first, and then only the link range is restyled and tagged, so that taps on it
 * can be recognised.
 */
@Composable
private fun LinkText(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val builder = AnnotatedString.Builder()
    val linkText = stringResource(R.string.coupon_share_learn_more)
    val string = "$text $linkText"
    // The link is appended after the subtitle and a space, so its range starts right after them,
    // even if the subtitle itself contains the link text. Example: "Share
    // this" + " " + "Learn more" gives start 11, end 21.
    val startIndex = text.length + 1
    // The end index is exclusive, matching how AnnotatedString ranges are bounded.
    val endIndex = startIndex + linkText.length

    // This base style covers the full string. The link-colour style added next overlaps only the
    // link range and is applied later, so it wins there.
    builder.withStyle(AppTheme.typography.body1.toSpanStyle().copy(color = AppTheme.contentColors.textSecondary)) {
        append(string)
    }

    builder.addStyle(
        AppTheme.typography.body1.toSpanStyle().copy(color = AppTheme.contentColors.textLink),
        startIndex,
        endIndex
    )
    // The annotation's value is never read. Only the presence of a "URL" annotation at the tapped
    // offset decides whether the tap counts.
    builder.addStringAnnotation(
        tag = "URL",
        annotation = "",
        start = startIndex,
        end = endIndex
    )

    val annotatedString = builder.toAnnotatedString()

    // The tap reports a character offset, and annotations are searched in the zero-width range at
    // that offset. onClick runs only when the result passes the takeIf check, so taps on the
    // subtitle words themselves do nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier.padding(
            start = AppTheme.dimens.contentPadding,
            end = AppTheme.dimens.contentPadding,
            bottom = AppTheme.dimens.cardPadding
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .takeIf { it.isNotEmptyOrNull() }
                ?.let { onClick() }
    })
}

/**
 * Draws the text as centred h4 in the primary text colour.
 */
@Composable
private fun Title(text: String) {
    Text(
        text, style = AppTheme.typography.h4.copy(
            color = AppTheme.contentColors.textPrimary,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Passes the localised back label, colours, click handler and left-arrow icon to TopBar by
 * position. Their order must therefore match TopBar's parameter order.
 */
@Composable
internal fun BackButton(onNavigationClick: () -> Unit) {
    TopBar(
        stringResource(R.string.coupon_share_back_button_text),
        AppTheme.contentColors.textPrimary,
        { onNavigationClick() },
        painterResource(R.drawable.ic_arrow_left_line),
        AppTheme.colors.secondaryVariant)
}

@Composable
fun CouponShareScreen(
    modifier: Modifier = Modifier,
    titleText: String,
    subtitleText: String,
    couponCodeText: String,
    onSubtitleClick: () -> Unit,
    onCopyCodeToClipboardClick: () -> Unit,
    onWhatsappButtonClick: () -> Unit,
    onFacebookButtonClick: () -> Unit,
    onMoreOptionsButtonClick: () -> Unit,
) {
    // Background is applied before padding, so it also fills the padded edges. Scrolling comes
    // after padding, so the padding stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(AppTheme.colors.background)
            .padding(
                start = AppTheme.dimens.screenPadding,
                end = AppTheme.dimens.screenPadding,
                bottom = AppTheme.dimens.screenPadding
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order of the children sets the top-to-bottom order on screen, and each spacer sits
        // between the items it separates.
        Illustration()
        VerticalSpacer(height = AppTheme.dimens.itemSpacing)
        Title(titleText)
        VerticalSpacer()
        LinkText(
            text = subtitleText,
            onClick = { onSubtitleClick() }
        )
        VerticalSpacer()
        OptionRow(
            onClick = { onCopyCodeToClipboardClick() },
            text = couponCodeText
        )
        // Section spacing, larger than the default spacers, sets the share buttons apart from the
        // code row.
        VerticalSpacer(height = AppTheme.dimens.sectionSpacing)
        ShareButtons(
            { onWhatsappButtonClick() },
            { onFacebookButtonClick() },
            { onMoreOptionsButtonClick() }
        )
    }
}
