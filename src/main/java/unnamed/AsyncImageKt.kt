package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import unnamed.AsyncImage.ImageState

/**
 * Load an image of an unknown size to fill the layout, respecting the provided [ContentScale].
 * The image is loaded and drawn through the painter from [rememberPainterState].
 *
 * @param model The request to load the image.
 * @param contentDescription Text used by accessibility services to describe what this image
 *  represents. This should always be provided unless this image is used for decorative purposes,
 *  and does not represent a meaningful action that a user can take.
 *  @param modifier Modifier used to adjust the layout algorithm or draw decoration content.
 * @param alignment Optional alignment parameter used to place the image in the given
 *  bounds defined by the width and height.
 * @param contentScale Optional scale parameter used to determine the aspect ratio scaling to be
 *  used if the bounds are a different size from the intrinsic size of the image.
 * @param alpha Optional opacity to be applied to the image when it is rendered onscreen.
 * @param colorFilter Optional [ColorFilter] to apply for the image when it is rendered
 *  onscreen.
 * @param filterQuality Sampling algorithm applied to a bitmap when it is scaled and drawn into the
 *  destination.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader2,
    modifier: Modifier = Modifier,
    transform: (ImageState) -> ImageState = AsyncImage.DefaultTransform,
    onState: ((ImageState) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    // The request gets its size resolver before the painter is built, so the painter loads with
    // that resolver.
    val transformedRequest = resolveRequest(model.toImageRequest(), contentScale)
    val painter = rememberPainterState(
        request = transformedRequest,
        imageLoader = imageLoader,
        transform = transform,
        onState = onState,
        contentScale = contentScale,
        filterQuality = filterQuality,
    )
    val sizeResolver = transformedRequest.sizeResolver
    // A DefaultPainterCache is also a Modifier, so it is chained onto this layout; a resolver the
    // caller supplied is not.
    ImageContent(
        modifier = if (sizeResolver is DefaultPainterCache) modifier.then(sizeResolver) else modifier,
        painter = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/** Show the specified [placeholder], [error], and [fallback] `Painter`s. */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader2,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onSuccess: ((ImageState.Success) -> Unit)? = null,
    onError: ((ImageState.Error) -> Unit)? = null,
    onLoading: ((ImageState.Loading) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) = AsyncImage(
    model = model,
    contentDescription = contentDescription,
    imageLoader = imageLoader,
    modifier = modifier,
    transform = imageStateTransform(fallback, error, placeholder),
    onState = imageStateCallback(onSuccess, onError, onLoading),
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = filterQuality,
)

/** The image content used by [AsyncImage]. */
@Composable
fun ImageContent(
    modifier: Modifier,
    painter: Painter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
) = Layout(
    modifier = modifier
        .withContentDescription(contentDescription)
        .clipToBounds()
        .then(
            PainterModifier(
                painter = painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            ),
        ),
    measurePolicy = MinSizeMeasurePolicy,
)

/** Adds the content description and the image role to the semantics when a description is given. */
@Stable
fun Modifier.withContentDescription(contentDescription: String?): Modifier {
    // Without a description the semantics stay unchanged, so decorative images expose neither a
    // label nor the image role.
    return if (contentDescription != null) {
        this.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        this
    }
}

/**
 * Delegates to constraintsToSize.
 */
inline fun Constraints.toSize(): Size2? {
    return constraintsToSize()
}

@Stable
fun Constraints.constraintsToSize(): Size2? {
    // Returns null when max width or max height is 0. An unbounded axis becomes
    // Dimension2.Undefined: maxWidth 300 with unbounded height gives width fromPx(300) and an
    // undefined height.
    return if (isZero) null else Size2(
        width = if (hasBoundedWidth) {
            fromPx(maxWidth)
        } else {
            Dimension2.Undefined
        },
        height = if (hasBoundedHeight) {
            fromPx(maxHeight)
        } else {
            Dimension2.Undefined
        },
    )
}

/** Gives [request] a size resolver when it has none defined. */
@Composable
fun resolveRequest(request: ImageRequest, scale: ContentScale): ImageRequest {
    // A resolver already defined on the request is kept as is.
    return if (request.definedOptions.sizeResolver == null) {
        // ContentScale.None gets a fixed Size2.ZERO resolver rather than one tied to the layout.
        val painter = if (scale == ContentScale.None) {
            wrapSize(Size2.ZERO)
        } else {
            // remember keeps one DefaultPainterCache across recompositions, so the request target
            // and the modifier chained in AsyncImage are the same instance.
            remember { DefaultPainterCache() }
        }
        request.newBuilder()
            .target(painter)
            .build()
    } else {
        request
    }
}
