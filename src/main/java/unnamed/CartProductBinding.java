/*
 * Keeps the views of the cart_product layout. The root FrameLayout doubles as the status
 * background, and two images sit inside it. inflate builds the layout, attaches it only when asked
 * and finds the picture and the status indicator by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds cart_product: a product's picture with its status indicator, on the status background (the root).
 */
public final class CartProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout statusBackground;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final ImageView statusIndicatorImage;

    /**
     * Takes only two children, because the status background is the root itself.
     */
    private CartProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView pictureImage,
            @NonNull ImageView statusIndicatorImage) {
        this.rootView = rootView;
        // The same object as rootView, so anything set on statusBackground, such as its
        // background, also changes the root.
        this.statusBackground = rootView;
        this.pictureImage = pictureImage;
        this.statusIndicatorImage = statusIndicatorImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_product, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new CartProductBinding((FrameLayout) root, ViewBindings.findChildViewById(root, R.id.picture_image),
                ViewBindings.findChildViewById(root, R.id.status_indicator_image));
    }
}
