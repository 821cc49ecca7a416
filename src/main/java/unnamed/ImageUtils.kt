/*
 * Adapters between Compose image parameters and the AsyncImage machinery: any model becomes an
 * ImageRequestBuilder, a ContentScale maps to a ScaleMode, and optional per-state painters and
 * callbacks are folded into single functions over AsyncImage.ImageState. The transform builder and
 * the callback builder each return a cheaper default when all of their arguments are null. The
 * remaining helpers clamp float sizes into layout Constraints and round a Size to an IntSize.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Reads LocalContext, so it can only be called from composition; an existing ImageRequestBuilder
 * is returned as it is, and anything else, null included, becomes the data of a new request.
 */
@Composable
@ReadOnlyComposable
internal fun Any?.toImageRequest(): ImageRequestBuilder {
    return if (this is ImageRequestBuilder) this
    else ImageRequestBuilder.Builder(LocalContext.current)
        .data(this)
        .build()
}

/**
 * Only Fit and Inside map to FIT; every other scale, such as Crop or FillBounds, maps to FILL.
 */
@Stable
internal fun ContentScale.toScaleMode() =
    if (this == ContentScale.Fit || this == ContentScale.Inside) ScaleMode.FIT
    else ScaleMode.FILL

@Stable
internal fun imageStateTransform(
    success: Painter?,
    error: Painter?,
    loading: Painter?,
): (AsyncImage.ImageState) -> AsyncImage.ImageState {
    // When no painter is given, the default transform is returned instead of a new lambda.
    return if (loading == null && error == null && success == null) {
        AsyncImage.PainterStateOptions.defaultTransform()
    } else {
        return transform@{ state ->
            when (state) {
                is AsyncImage.ImageState.Success -> {
                    // A null painter leaves the state as it is. Empty states always pass
                    // through untouched.
                    success?.let { state.copy(painter = it) } ?: state
                }
                is AsyncImage.ImageState.Loading -> {
                    loading?.let { state.copy(painter = it) } ?: state
                }
                is AsyncImage.ImageState.Error -> {
                    error?.let { state.copy(painter = it) } ?: state
                }
                else -> state
            }
        }
    }
}

@Stable
internal fun imageStateCallback(
    onSuccess: ((AsyncImage.ImageState.Success) -> Unit)?,
    onError: ((AsyncImage.ImageState.Error) -> Unit)?,
    onLoading: ((AsyncImage.ImageState.Loading) -> Unit)?,
): ((AsyncImage.ImageState) -> Unit)? {
    // Returns null rather than a no-op lambda when all three callbacks are null; Empty states
    // never reach a callback.
    return if (onSuccess == null && onError == null && onLoading == null) {
        null
    } else {
        return { state ->
            when (state) {
                is AsyncImage.ImageState.Success -> onSuccess?.invoke(state)
                is AsyncImage.ImageState.Error -> onError?.invoke(state)
                is AsyncImage.ImageState.Loading -> onLoading?.invoke(state)
                is AsyncImage.ImageState.Empty -> Unit
            }
        }
    }
}

/**
 * Clamps into the range from minHeight to maxHeight; for example 500f with min 0 and max 300 gives
 * 300f.
 */
internal fun Constraints.constrainHeight(height: Float) = height.coerceIn(
    minimumValue = minHeight.toFloat(),
    maximumValue = maxHeight.toFloat()
)

/**
 * Same clamping for width; 50f with min 100 gives 100f.
 */
internal fun Constraints.constrainWidth(width: Float) = width.coerceIn(
    minimumValue = minWidth.toFloat(),
    maximumValue = maxWidth.toFloat()
)

/**
 * Width and height are both fixed at 0, for min and max alike.
 */
internal val ZeroConstraints = Constraints.fixed(0, 0)

/**
 * Rounds each dimension to the nearest integer, so 10.5 by 3.4 becomes 11 by 3.
 */
internal fun Size.toIntSize(): IntSize {
    return IntSize(width.roundToInt(), height.roundToInt())
}
