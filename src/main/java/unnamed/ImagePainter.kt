/*
 * Creates a remembered AsyncImage painter for data, passing the current
 * CompositionLocalHolder.localProvider value along with the caller's transform, state callback,
 * content scale and filter quality.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale

@Composable
fun rememberImagePainter(
    data: Any?,
    transform: (AsyncImage.ImageState) -> AsyncImage.ImageState = AsyncImage.DefaultTransform,
    onState: ((AsyncImage.ImageState) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImage = rememberPainterState(data, CompositionLocalHolder.localProvider.current, transform, onState, contentScale, filterQuality)
