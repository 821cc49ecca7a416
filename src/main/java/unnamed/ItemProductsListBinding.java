/*
 * Inflates the products section, whose root must be a LinearLayout, and collects four children by
 * id: the header toolbar, the products list and the two buttons. All lookups happen in inflate,
 * which hands them straight to the constructor. The binding only exposes these references; filling
 * the list and wiring the buttons is up to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_products_list: an order's products: a header with their count, the first products, show all and hide.
 */
public final class ItemProductsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar header;

    /**
     * As a RecyclerView, it shows nothing until the caller gives it a layout manager and an
     * adapter.
     */
    @NonNull
    public final RecyclerView productsList;

    @NonNull
    public final Button showAllButton;

    @NonNull
    public final Button hideButton;

    private ItemProductsListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar header, @NonNull RecyclerView productsList, @NonNull Button showAllButton, @NonNull Button hideButton) {
        this.rootView = rootView;
        this.header = header;
        this.productsList = productsList;
        this.showAllButton = showAllButton;
        this.hideButton = hideButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only lends layout params; the cast needs a LinearLayout
        // root.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_products_list, parent, false);
        // Attaches by hand only for a true flag with a non-null parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Each child is found below the root by id and passed in constructor order: header, list,
        // show all, hide.
        return new ItemProductsListBinding(root, ViewBindings.findChildViewById(root, R.id.header), ViewBindings.findChildViewById(root, R.id.products_list), ViewBindings.findChildViewById(root, R.id.show_all_button), ViewBindings.findChildViewById(root, R.id.hide_button));
    }
}
