package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * A painter that loads [request] with [imageLoader] once it is remembered, and draws its current
 * [state]: nothing while empty, then the loading, success or error painter. [transform] maps each
 * state before it is shown, and [onState] hears each shown state.
 */
class AsyncImage internal constructor(
    private val request: ImageRequestBuilder,
    private val imageLoader: ImageLoader2,
    private val filterQuality: FilterQuality,
) : Painter(), RememberObserver {
    internal var transform: (ImageState) -> ImageState = DefaultTransform
    internal var onState: ((ImageState) -> Unit)? = null

    var state: ImageState by mutableStateOf(ImageState.Empty)
        private set

    private var alpha by mutableStateOf(DefaultAlpha)
    private var colorFilter: ColorFilter? by mutableStateOf(null)
    private var scope: CoroutineScope? = null

    override val intrinsicSize: Size get() = state.painter?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        state.painter?.run { draw(size, alpha, colorFilter) }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun onRemembered() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { this.scope = it }
        show(ImageState.Loading(null, request))
        scope.launch {
            show(
                when (val result = imageLoader.execute(request)) {
                    is SuccessResult -> ImageState.Success(result.getIcon().toPainter(), result)
                    is ErrorResult -> ImageState.Error(result.getIcon()?.toPainter(), result)
                    else -> ImageState.Empty
                }
            )
        }
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
    }

    override fun onAbandoned() = onForgotten()

    private fun show(newState: ImageState) {
        state = transform(newState)
        onState?.invoke(state)
    }

    private fun Drawable.toPainter(): Painter =
        if (this is BitmapDrawable) BitmapPainter(bitmap.asImageBitmap(), filterQuality = filterQuality)
        else DrawablePainter(this)

    /** The stages of one load, each with the painter that shows it. */
    sealed class ImageState {
        abstract val painter: Painter?

        object Empty : ImageState() {
            override val painter: Painter? get() = null
        }

        data class Loading(override val painter: Painter?, val request: ImageRequestBuilder) : ImageState()
        data class Success(override val painter: Painter, val result: SuccessResult) : ImageState()
        data class Error(override val painter: Painter?, val result: ErrorResult) : ImageState()
    }

    object PainterStateOptions {
        fun defaultTransform(): (ImageState) -> ImageState = DefaultTransform
    }

    companion object {
        /** Shows every state as it is. */
        val DefaultTransform: (ImageState) -> ImageState = { it }
    }
}

/** Draws a non-bitmap drawable at the painter's size. */
private class DrawablePainter(private val drawable: Drawable) : Painter() {
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()) else Size.Unspecified

    override fun DrawScope.onDraw() {
        drawIntoCanvas {
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawable.draw(it.nativeCanvas)
        }
    }
}

/**
 * The painter for [request] (a request, or data to make one of), kept across recompositions
 * while the request and loader stay the same.
 */
@Composable
fun rememberPainterState(
    request: Any?,
    imageLoader: ImageLoader2,
    transform: (AsyncImage.ImageState) -> AsyncImage.ImageState = AsyncImage.DefaultTransform,
    onState: ((AsyncImage.ImageState) -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): AsyncImage {
    val imageRequest = request.toImageRequest()
    val painter = remember(imageRequest, imageLoader) { AsyncImage(imageRequest, imageLoader, filterQuality) }
    painter.transform = transform
    painter.onState = onState
    return painter
}

/** Draws [painter] scaled by [contentScale] and placed by [alignment]. */
fun PainterModifier(
    painter: Painter,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
): Modifier = Modifier.paint(painter, true, alignment, contentScale, alpha, colorFilter)

/**
 * Sizes a load to the constraints of the layout it is placed in: [size] waits until the first
 * measure with non-zero constraints.
 */
class DefaultPainterCache : SizeSource, LayoutModifier {
    private val constraints = MutableStateFlow(ZeroConstraints)

    override suspend fun size(): Size2 = constraints.mapNotNull { it.toSize() }.first()

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        this@DefaultPainterCache.constraints.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

/** The local that hands composables the app's image loader; it must be provided. */
fun createImageLoaderLocal(): ProvidableCompositionLocal<ImageLoader2> =
    staticCompositionLocalOf { throw IllegalStateException("No image loader provided") }

/** Request data that stands for an image that failed to load. */
interface ErrorSource
