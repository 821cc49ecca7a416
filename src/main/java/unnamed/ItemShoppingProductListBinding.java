/*
 * Wraps item_shopping_product_list with a ViewGroup root and thirteen public child views. They are
 * the info layout, the incident icon and text, a status view, the picture, the name, quantity and
 * replacement texts, the price layout with its current and previous price texts, and the action
 * layout with its button. inflate merges the layout's views straight into the supplied parent, and
 * bind treats that parent as the root. The binding therefore wraps the caller's container rather
 * than a new view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_shopping_product_list: a product row of a cart: incident, picture, name, quantity, replacement, prices and an action.
 */
public final class ItemShoppingProductListBinding implements ViewBinding {
    /**
     * Typed as ViewGroup instead of a concrete layout, because the root is whatever parent inflate
     * was given.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView incidentIcon;

    @NonNull
    public final TextView incidentText;

    /**
     * A plain View, so a status_view of any view type is accepted.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView replacementText;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView previousPriceText;

    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final Button actionButton;

    private ItemShoppingProductListBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout infoLayout, @NonNull ImageView incidentIcon, @NonNull TextView incidentText, @NonNull View statusView, @NonNull ImageView pictureImage, @NonNull TextView nameText, @NonNull TextView quantityText, @NonNull TextView replacementText, @NonNull LinearLayout priceLayout, @NonNull TextView priceText, @NonNull TextView previousPriceText, @NonNull FrameLayout actionLayout, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.incidentIcon = incidentIcon;
        this.incidentText = incidentText;
        this.statusView = statusView;
        this.pictureImage = pictureImage;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.replacementText = replacementText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.previousPriceText = previousPriceText;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingProductListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate adds the inflated views to parent and returns parent. Its
        // result is not kept, because the binding is built from parent directly.
        inflater.inflate(R.layout.item_shopping_product_list, parent);
        // So getRoot returns the caller's own parent, and parent must be non-null for both calls.
        return bind(parent);
    }

    @NonNull
    public static ItemShoppingProductListBinding bind(@NonNull View rootView) {
        // Each lookup's type is inferred from the matching constructor parameter, so a view of
        // another type throws ClassCastException. The results are not checked for null, so a
        // missing id passes null into that field without an exception.
        return new ItemShoppingProductListBinding((ViewGroup) rootView, ViewBindings.findChildViewById(rootView, R.id.info_layout), ViewBindings.findChildViewById(rootView, R.id.incident_icon), ViewBindings.findChildViewById(rootView, R.id.incident_text), ViewBindings.findChildViewById(rootView, R.id.status_view), ViewBindings.findChildViewById(rootView, R.id.picture_image), ViewBindings.findChildViewById(rootView, R.id.name_text), ViewBindings.findChildViewById(rootView, R.id.quantity_text), ViewBindings.findChildViewById(rootView, R.id.replacement_text), ViewBindings.findChildViewById(rootView, R.id.price_layout), ViewBindings.findChildViewById(rootView, R.id.price_text), ViewBindings.findChildViewById(rootView, R.id.previous_price_text), ViewBindings.findChildViewById(rootView, R.id.action_layout), ViewBindings.findChildViewById(rootView, R.id.action_button));
    }
}

