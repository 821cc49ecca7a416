/*
 * Holds the views of an inflated item row: inflate builds the view tree and passes it to bind,
 * which casts the root to LinearLayout and finds the picture, name and price views by their ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item: a product's picture, name and price.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    private ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pictureImage, @NonNull TextView name, @NonNull TextView price) {
        this.rootView = rootView;
        this.pictureImage = pictureImage;
        this.name = name;
        this.price = price;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the root takes the parent's layout params;
        // the next line attaches it only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // bind also serves views inflated elsewhere; the root must be a LinearLayout or the cast
        // throws ClassCastException.
        return new ItemBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.picture_image), ViewBindings.findChildViewById(rootView, R.id.name), ViewBindings.findChildViewById(rootView, R.id.price));
    }
}
