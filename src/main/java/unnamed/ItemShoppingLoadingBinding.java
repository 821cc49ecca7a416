/*
 * Wraps the inflated item_shopping_loading layout, which exposes no child views; the binding holds
 * only its FrameLayout root. inflate produces the view and optionally adds it to the parent, and
 * bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.R;

/** View binding of item_shopping_loading.xml: the views the code looks up, found by id; bind throws when one is missing. */
public final class ItemShoppingLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemShoppingLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the view for that parent.
        // The explicit addView then attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shopping_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingLoadingBinding bind(@NonNull View rootView) {
        // No lookup is done, so bind cannot fail on ids. It throws ClassCastException only when
        // the root is not a FrameLayout.
        return new ItemShoppingLoadingBinding((FrameLayout) rootView);
    }
}
