package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * A composable which loads an image from [model] and draws it.
 *
 * @param model The model to load.
 * @param contentDescription Text used by accessibility services to describe what this image
 *  represents.
 * @param modifier Modifier used to adjust the layout algorithm or draw decoration content.
 * @param placeholder A [Painter] to be rendered when the image is loading.
 * @param error A [Painter] to be rendered if the image fails to load.
 * @param fallback A [Painter] to be rendered if [model] is null.
 * @param onLoading Called when the image request begins loading.
 * @param onSuccess Called when the image request completes successfully.
 * @param onError Called when the image request fails.
 * @param alignment Optional alignment parameter used to place the image in the given
 *  bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 *  used if the bounds are a different size from the intrinsic size of the image.
 * @param alpha Optional opacity to be applied to the image when it is rendered onscreen.
 * @param colorFilter Optional ColorFilter to apply for the image when it is rendered
 *  onscreen.
 * @param filterQuality Sampling algorithm applied to a bitmap when it is scaled and drawn into
 *  the destination.
 */
@Composable
fun PainterImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImage.ImageState.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImage.ImageState.Success) -> Unit)? = null,
    onError: ((AsyncImage.ImageState.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): Unit = AsyncImage(
    model = model,
    contentDescription = contentDescription,
    imageLoader = CompositionLocalHolder.localProvider.current,
    modifier = modifier,
    placeholder = placeholder,
    error = error,
    fallback = fallback,
    onLoading = onLoading,
    onSuccess = onSuccess,
    onError = onError,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = filterQuality,
)
