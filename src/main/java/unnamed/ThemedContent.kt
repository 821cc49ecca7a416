package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/** A screen's content in the app's theme, with the app's image loader provided to the images in it. */
@Composable
fun ThemedContent(content: @Composable () -> Unit) = AppTheme {
    CompositionLocalProvider(
        CompositionLocalHolder.localProvider provides ImageLoaderSingleton.resolveImageLoader(LocalContext.current),
        content = content
    )
}
