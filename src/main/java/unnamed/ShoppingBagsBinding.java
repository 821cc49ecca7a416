/*
 * Inflates the shopping_bags layout straight into a given parent and finds the price and quantity
 * text views among the parent's children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds shopping_bags, merged into its parent: the number of bags and their price.
 */
public final class ShoppingBagsBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    private ShoppingBagsBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
        this.quantityText = ViewBindings.findChildViewById(rootView, R.id.quantity_text);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingBagsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with a parent attaches the layout's views to it, so the lookups search the
        // parent and the parent becomes the binding's root.
        inflater.inflate(R.layout.shopping_bags, parent);
        return new ShoppingBagsBinding(parent);
    }
}
