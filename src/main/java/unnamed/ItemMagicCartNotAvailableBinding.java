/*
 * Inflates a layout whose whole content is one TextView and wraps it, so the root is the only view
 * the binding holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_magic_cart_not_available: the note that a magic cart takes no more products.
 */
public final class ItemMagicCartNotAvailableBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemMagicCartNotAvailableBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMagicCartNotAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with the parent lending only layout params; the cast needs the
        // layout's root to be a TextView or throws ClassCastException.
        TextView root = (TextView) inflater.inflate(R.layout.item_magic_cart_not_available, parent, false);
        // Adds the view by hand only when asked and a parent exists; with a null parent the flag
        // has no effect.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemMagicCartNotAvailableBinding(root);
    }
}
