/*
 * Holds an inflated item_cart_summary: inflate builds the LinearLayout and, in the same step,
 * finds the delivery PriceSummaryItem and the PriceSummaryView by their ids, so a view inflated
 * elsewhere cannot be bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolix.client.presentation.components.pricesummary.PriceSummaryItem;
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView;

/**
 * Binds item_cart_summary: a cart's delivery row over its price summary.
 */
public final class ItemCartSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PriceSummaryItem deliveryHeader;

    @NonNull
    public final PriceSummaryView priceSummary;

    private ItemCartSummaryBinding(@NonNull LinearLayout rootView, @NonNull PriceSummaryItem deliveryHeader,
            @NonNull PriceSummaryView priceSummary) {
        this.rootView = rootView;
        this.deliveryHeader = deliveryHeader;
        this.priceSummary = priceSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartSummaryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets the parent's layout params;
        // with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_cart_summary, parent, false);
        if (attachToParent) parent.addView(root);
        // The root is cast to LinearLayout before the lookups; an id missing from the layout
        // leaves its field null.
        return new ItemCartSummaryBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.delivery_header),
                ViewBindings.findChildViewById(root, R.id.price_summary));
    }
}
