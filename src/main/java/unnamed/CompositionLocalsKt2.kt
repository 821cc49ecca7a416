package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * The default local is static and holds null, so currentOrDefault falls back to the context
 * loader.
 */
fun asLocal(delegate: ProvidableCompositionLocal<ImageLoader2?> = staticCompositionLocalOf(NullLocalProvider)): ProvidableCompositionLocal<ImageLoader2?> {
    return delegate
}

// Falls back to the loader resolved from the current context when none is provided
@ReadOnlyComposable
@Composable
fun ProvidableCompositionLocal<ImageLoader2?>.currentOrDefault(): ImageLoader2 {
    return current ?: ImageLoaderSingleton.resolveImageLoader(LocalContext.current)
}
