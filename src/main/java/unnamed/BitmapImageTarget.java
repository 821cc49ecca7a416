/*
 * Glide ImageViewTarget that shows a loaded Bitmap in its ImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * Passes waitForLayout through to the deprecated superclass constructor.
     */
    @Deprecated
    public BitmapImageTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public void setResource(Bitmap resource) {
        // Glide calls this with each loaded resource.
        view.setImageBitmap(resource);
    }
}
