/*
 * Holds an inflated item_cart_header row: both inflate overloads end in bind, which casts the root
 * to FrameLayout and finds the text view by its id, and bind accepts any FrameLayout root holding
 * a view with that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_cart_header: a text row of the cart (header, empty cart, magic cart hint, suggestions, gap; each layout holds the same text view).
 */
public final class ItemCartTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    private ItemCartTextBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root's layout attributes are not applied until the row
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_header, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCartTextBinding bind(@NonNull View rootView) {
        return new ItemCartTextBinding((FrameLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.text));
    }
}

