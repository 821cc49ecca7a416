/*
 * Inflates the add-picture slot and keeps its root as a plain View, so the layout may use any root
 * type without a cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** Binds item_picture_add: the slot that adds a picture. */
public final class ItemPictureAddBinding implements ViewBinding {
    @NonNull private final View rootView;

    private ItemPictureAddBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.item_picture_add, parent, false);
        // Attaches by hand only for a true flag with a non-null parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemPictureAddBinding(root);
    }
}
