/*
 * Renders an incident in Compose: a back-navigating top bar with actions, and a bordered card
 * showing the incident's status, creation date and time, note, and a help link that depends on
 * status. IncidentDetails builds the card from StatusLabel and CreatedDateText. A small
 * IconMessage row is also provided. Sizes, colours and text styles all come from AppTheme, and
 * visible wording from string resources. None of these composables keep state; callers supply the
 * click lambdas.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syvolix.client.domain.model.Incident
import java.util.Locale

/**
 * Renders only a TopBar with the back drawable as its navigation icon. onClick is passed as that
 * icon's click handler, and actionItems are passed through unchanged as the bar's actions.
 */
@Composable
fun ActionCard(title: String, onClick: () -> Unit, actionItems: List<ActionItem>) {
    TopBar(
        titleText = title,
        titleColor = AppTheme.colors.onBackground,
        onNavigationClick = onClick,
        navigationIcon = painterResource(id = R.drawable.ic_back),
        contentColor = AppTheme.colors.primary,
        actions = actionItems
    )
}

@Composable
fun IncidentDetails(
    incident: Incident,
    onResolvedIncidentHelpClick: () -> Unit,
    onRejectedIncidentHelpClick: () -> Unit,
) {
    // The outer Box pads the card away from the screen edges. The inner Column applies border
    // before padding, so the padding sits inside the border and the content never touches it.
    Box(
        modifier = Modifier.padding(
            start = AppTheme.dimens.horizontalPadding,
            end = AppTheme.dimens.horizontalPadding,
            top = AppTheme.dimens.verticalPadding,
            bottom = AppTheme.dimens.verticalPadding,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .border(
                    width = AppTheme.dimens.borderWidth,
                    color = AppTheme.textColors.borderColor,
                    shape = AppTheme.shapes.medium,
                )
                .padding(AppTheme.dimens.verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(bottom = AppTheme.dimens.verticalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The decorative arrow has no content description. Because padding follows size,
                // the end padding is taken out of the fixed icon box, which shrinks the drawn
                // image rather than widening the slot.
                Image(
                    modifier = Modifier
                        .size(AppTheme.dimens.iconSize)
                        .padding(end = AppTheme.dimens.horizontalPadding),
                    painter = painterResource(id = R.drawable.ic_expand_arrow),
                    contentDescription = null,
                )
                // fillMaxWidth makes the status and date column take the rest of the row beside
                // the arrow.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    StatusLabel(status = incident.status)
                    CreatedDateText(datetimeZone = incident.dateCreated)
                }
            }
            Text(
                text = stringResource(R.string.title_description),
                style = AppTheme.typography.body1.copy(color = AppTheme.textColors.titleColor),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = incident.note,
                style = AppTheme.typography.body2.copy(color = AppTheme.textColors.bodyColor)
            )
            // Only resolved and rejected incidents get a clickable help line, each tied to its own
            // callback. A pending incident shows nothing after the note.
            when (incident.status) {
                Incident.Status.PENDING -> doNothing()
                Incident.Status.RESOLVED -> {
                    Text(
                        modifier = Modifier.clickable(onClick = onResolvedIncidentHelpClick),
                        text = stringResource(R.string.action_explain_solution),
                        style = AppTheme.typography.body2.copy(color = AppTheme.textColors.actionColor)
                    )
                }
                Incident.Status.REJECTED -> {
                    Text(
                        modifier = Modifier.clickable(onClick = onRejectedIncidentHelpClick),
                        text = stringResource(R.string.action_explain_reason),
                        style = AppTheme.typography.body2.copy(color = AppTheme.textColors.actionColor)
                    )
                }
            }
        }
    }
}

@Composable
fun CreatedDateText(datetimeZone: ZonedTimestamp) {
    // The msg_created_on template is filled with the date from DateFormatHelper as the first
    // argument and the time from formatTime as the second. Its placeholders must take them in that
    // order. String.format uses the default locale.
    Text(
        text = String.format(
            stringResource(R.string.msg_created_on),
            DateFormatHelper.formatDate(datetimeZone),
            datetimeZone.formatTime(),
        ),
        style = AppTheme.typography.body2.copy(color = AppTheme.textColors.bodyColor)
    )
}

@Composable
fun StatusLabel(status: Incident.Status) {
    // Each status maps to its own label, colour and bold weight. Labels are uppercased with the
    // device's default locale, so the result can differ by locale; for example, a Turkish locale
    // turns "i" into a dotted capital. RESOLVED uses actionColor, the same colour as the help link
    // in IncidentDetails.
    when (status) {
        Incident.Status.PENDING -> {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.label_status_pending).uppercase(Locale.getDefault()),
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.textColors.pendingColor,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Incident.Status.RESOLVED -> {
            Text(
                text = stringResource(R.string.label_status_resolved).uppercase(Locale.getDefault()),
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.textColors.actionColor,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Incident.Status.REJECTED -> {
            Text(
                text = stringResource(R.string.label_status_rejected).uppercase(Locale.getDefault()),
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.textColors.rejectedColor,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/** The [icon] tinted in [color] beside the [message] in the same colour. */
@Composable
fun IconMessage(icon: Int, color: Color, message: String) {
    // The same padding value is applied on all four sides, and the icon and text are centred
    // vertically against each other.
    Row(modifier = Modifier.padding(AppTheme.dimens.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so only the message text is announced.
        Icon(painter = painterResource(id = icon), contentDescription = null, tint = color)
        Text(text = message, style = AppTheme.typography.body2.copy(color = color))
    }
}
