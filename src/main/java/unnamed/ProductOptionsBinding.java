/*
 * Inflates or binds dialog_product_options and exposes its three option rows, each found by id
 * below the LinearLayout root. Both inflate overloads end in bind, so a root inflated elsewhere is
 * bound the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennevio.core.presentation.components.SimpleItemView;

/**
 * Binds dialog_product_options: the options of a product in the cart: note, remove, change.
 */
public final class ProductOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleItemView noteOption;

    @NonNull
    public final SimpleItemView removeOption;

    @NonNull
    public final SimpleItemView moveOption;

    private ProductOptionsBinding(@NonNull LinearLayout rootView, @NonNull SimpleItemView noteOption, @NonNull SimpleItemView removeOption, @NonNull SimpleItemView moveOption) {
        this.rootView = rootView;
        this.noteOption = noteOption;
        this.removeOption = removeOption;
        this.moveOption = moveOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not resolved against one, and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned view the root
        // itself rather than the parent, so bind always receives the LinearLayout; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_product_options, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProductOptionsBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout, otherwise it throws
        // ClassCastException; the three rows are searched below the root, not on it.
        return new ProductOptionsBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.note_option), ViewBindings.findChildViewById(rootView, R.id.remove_option), ViewBindings.findChildViewById(rootView, R.id.move_option));
    }
}

