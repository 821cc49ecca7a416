/*
 * Immutable model of a rectangle whose position, size and corner radius are animatable values,
 * plus a hidden flag. The public final fields and their getters expose the same references.
 * toContent turns the model into drawable content by handing it to a new RectangleContent for the
 * given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements ShapeModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableFloat cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size, AnimatableFloat cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public ShapeContent toContent(AnimatedDrawable drawable, DrawingLayer layer) {
        // Each call builds a fresh RectangleContent that receives this model; nothing is cached
        // between calls.
        return new RectangleContent(drawable, layer, this);
    }

    public AnimatableFloat getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // Only position and size are printed; name, corner radius and hidden are left out.
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
