/*
 * Wraps item_list_gap, a single view with no children to look up, so the binding only holds its
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_list_gap: a gap between the order detail's sections.
 */
public final class ItemListGapBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemListGapBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is kept as a plain View, so the layout's root may be any view type.
        View root = inflater.inflate(R.layout.item_list_gap, parent, false);
        // A null parent skips attaching, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemListGapBinding(root);
    }
}
