package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp

/**
 * Modifier that draws a dashed border using the specified [brush] [Brush].
 * This modifier does not add any spacing around the border.
 *
 * @param width the width of the border. Use [Dp.Hairline] for a hairline border.
 * @param brush the [Brush] used for creating the border.
 * @param shape the shape for the content and border.
 * @param on the length of each dash.
 * @param off the length of the gap between dashes.
 */

fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,

    on: Dp,
    off: Dp

) =  composed(
    inspectorInfo = debugInspectorInfo {
        name = "border"
        properties["width"] = width
        if (brush is SolidColor) {
            properties["color"] = brush.value
            // Only a solid colour gets a single inspector value. Other brushes are listed as a
            // property.
            value = brush.value
        } else {
            properties["brush"] = brush
        }
        properties["shape"] = shape
    }
) {

    // drawWithCache rebuilds outlines, paths and strokes only when the size or the values it reads
    // change. Each frame reuses them.
    then(

        Modifier.drawWithCache {
            // Outer rectangle rounded by shape
            val outline = shape.createOutline(size, layoutDirection, this)
            // Stroke line width in pixels
            val borderSize = if (width == Dp.Hairline) 1f else width.toPx()

            // These stay null when the width or size is zero. A null stroke skips all border
            // drawing.
            var borderOutline: Outline? = null
            var stroke: Stroke? = null
            var borderPath: Path? = null
            var strokeOffset = 0f
            var rrect: Path? = null

            // Draw only if border width is greater than 0px and the component's size is
            // greater than 0.
            // A rectangle is drawn with `drawRect` and the dashed stroke.
            if (borderSize > 0f && size.minDimension > 0f) {

                // A plain rectangle needs no clip. Its stroke is inset by half its width when
                // drawn.
                if (outline is Outline.Rectangle) {
                    stroke = Stroke(
                        width = borderSize,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(
                                on.toPx(),
                                off.toPx()
                            )
                        )
                    )
                } else {
                    // The stroke is 20% wider than the border; the border outline is
                    // created for the size reduced by the stroke offset on each side.
                    val strokeWidth = borderSize * 1.2f
                    // With a border of 10px, the stroke is 12px and the offset is 4px. The stroke
                    // then spans 2px outside the bounds to 10px inside, and the clip cuts away the
                    // outer 2px.
                    strokeOffset = borderSize - strokeWidth / 2
                    val insetSize =
                        size.copy(width = size.width - strokeOffset * 2, height = size.height - strokeOffset * 2)
                    // The inset outline starts at the origin, so it must be shifted by
                    // strokeOffset to sit centred inside the outer shape.
                    borderOutline = shape.createOutline(insetSize, layoutDirection, this)

                    if (outline is Outline.Rounded) {
                        // The outer shape's path serves as the clip and as the hairline path.
                        borderPath = Path().apply { addRoundRect(outline.roundRect) }
                    } else if (outline is Outline.Generic) {
                        borderPath = outline.path
                    }
                    // Simple rounded rects are drawn with drawRoundRect, so they need no path.
                    // Non-simple rounded rects and generic shapes get a path that is shifted in
                    // advance.
                    rrect = when (borderOutline) {
                        is Outline.Rounded -> {
                            if (!borderOutline.roundRect.isSimple) {
                                Path().apply {
                                    addRoundRect(borderOutline.roundRect)
                                    translate(Offset(strokeOffset, strokeOffset))
                                }
                            } else {
                                null
                            }
                        }
                        is Outline.Generic -> {
                            Path()
                                .apply { addPath(borderOutline.path, Offset(strokeOffset, strokeOffset)) }
                        }
                        else -> null
                    }

                    stroke = Stroke(
                        width = strokeWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(
                                on.toPx(),
                                off.toPx()
                            )
                        )
                    )
                }
            }

            onDrawWithContent {
                drawContent()
                if (stroke != null) {
                    if (borderOutline != null && borderPath != null) {
                        // isSimple means all four corners share one radius, so topLeftCornerRadius
                        // stands for every corner.
                        val isRounded = borderOutline is Outline.Rounded &&
                                borderOutline.roundRect.isSimple
                        withTransform({
                            // The clip keeps the stroke, which is wider than the border, inside
                            // the outer shape.
                            clipPath(borderPath)
                            if (isRounded) {
                                // Only the simple rounded case is shifted here, because the
                                // prebuilt path already carries the offset.
                                translate(strokeOffset, strokeOffset)
                            }
                        }) {
                            if (isRounded) {
                                val rrect = (borderOutline as Outline.Rounded).roundRect
                                drawRoundRect(
                                    brush,
                                    cornerRadius = rrect.topLeftCornerRadius,
                                    topLeft = Offset(rrect.left, rrect.top),
                                    size = Size(rrect.width, rrect.height),
                                    style = stroke
                                )
                            } else if (rrect != null) {
                                drawPath(rrect, brush, style = stroke)
                            }
                        }
                        // Dashed hairline along the outer outline
                        clipRect {
                            // A Stroke of width 0 draws a hairline, which traces the outer edge of
                            // the shape in dashes.
                            if (isRounded) {
                                val rrect = (outline as Outline.Rounded).roundRect
                                drawRoundRect(
                                    brush,
                                    cornerRadius = rrect.topLeftCornerRadius,
                                    topLeft = Offset(rrect.left, rrect.top),
                                    size = Size(rrect.width, rrect.height),
                                    style = Stroke(
                                        width = 0f,
                                        pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(
                                                on.toPx(),
                                                off.toPx()
                                            )
                                        )
                                    )
                                )
                            } else {
                                drawPath(
                                    borderPath,
                                    brush,
                                    style = Stroke(
                                        width = 0f,
                                        pathEffect = PathEffect.dashPathEffect(
                                            floatArrayOf(
                                                on.toPx(),
                                                off.toPx()
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    } else {
                        // The rect is inset by half the stroke so the whole stroke stays inside
                        // the bounds. For example, a 4px stroke on 100x50 is drawn at (2,2) with a
                        // size of 96x46.
                        val strokeWidth = stroke.width
                        val halfStroke = strokeWidth / 2
                        drawRect(
                            brush,
                            topLeft = Offset(halfStroke, halfStroke),
                            size = Size(size.width - strokeWidth, size.height - strokeWidth),
                            style = stroke
                        )
                    }
                }
            }
        }
    )
}

/**
 * Modifier that draws a dashed border using the specified [color] [Color].
 * This modifier does not add any spacing around the border.
 *
 * This uses a default shape of [RectangleShape]
 *
 * @param width the width of the border. Use [Dp.Hairline] for a hairline border.
 * @param color the color used for the border
 * @param shape the shape for the content and border. Defaults to [RectangleShape].
 * @param on the length of each dash.
 * @param off the length of the gap between dashes.
 */
fun Modifier.dashedBorder(

    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,

    on: Dp,
    off: Dp

) = dashedBorder(
    width = width,
    brush = SolidColor(color),
    shape = shape,
    on = on,
    off = off
)
