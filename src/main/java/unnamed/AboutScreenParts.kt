package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syvolix.client.R

/** The app's Compose theme under the name the screens wrap their content in. */
typealias ThemeHost = AppTheme

/** A disabled row's background. */
val DisabledBackground = Color(0xFFEEEEEE)

/** The tint of a row's drop-down arrow. */
val DropDownIconTint = Color(0xFF616161)

/** Resource ids that stand for "none". */
object ResourceIds {
    fun empty() = 0
}

/** The top bar of a screen titled with the app's name, whose back arrow calls [onBack]. */
@Composable
fun ScreenTopBar(onBack: () -> Unit) = TopBar(
    titleText = stringResource(R.string.app_name),
    titleColor = AppTheme.colors.titleColor,
    onNavigationClick = onBack,
    navigationIcon = painterResource(R.drawable.ic_back)
)

/** Debug mode switched on while the app runs (five taps on the about screen's version row). */
class DebugSettings {
    var enabled = false

    companion object {
        val instance = DebugSettings()
    }
}
