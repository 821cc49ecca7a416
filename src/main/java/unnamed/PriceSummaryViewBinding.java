/*
 * Gives typed access to the views of the merged price summary layout. Inflate adds them to the
 * given parent and finds each of the nine by id under it. It then passes them to the private
 * constructor along with the parent, which acts as the root. The product and discount lines are
 * bound as PriceSummaryItem rows, and the other groups as plain LinearLayouts and TextViews.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryItem;

/**
 * Binds price_summary_view: the price summary: products, delivery bills, discounts, total, savings and footer.
 */
public final class PriceSummaryViewBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, so getRoot returns a view that can contain views other
     * than this summary's.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final PriceSummaryItem productsPrice;

    @NonNull
    public final LinearLayout deliveryBillsLayout;

    @NonNull
    public final PriceSummaryItem discountsView;

    @NonNull
    public final LinearLayout totalPriceLayout;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalValue;

    @NonNull
    public final LinearLayout totalSavingsLayout;

    @NonNull
    public final TextView totalSavingsValue;

    @NonNull
    public final TextView footerText;

    /**
     * Only inflate calls this. Each lookup's type is inferred from the parameter it fills, so the
     * ids in inflate must follow this parameter order.
     */
    private PriceSummaryViewBinding(@NonNull ViewGroup rootView, @NonNull PriceSummaryItem productsPrice, @NonNull LinearLayout deliveryBillsLayout, @NonNull PriceSummaryItem discountsView, @NonNull LinearLayout totalPriceLayout, @NonNull TextView totalLabel, @NonNull TextView totalValue, @NonNull LinearLayout totalSavingsLayout, @NonNull TextView totalSavingsValue, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.productsPrice = productsPrice;
        this.deliveryBillsLayout = deliveryBillsLayout;
        this.discountsView = discountsView;
        this.totalPriceLayout = totalPriceLayout;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.totalSavingsLayout = totalSavingsLayout;
        this.totalSavingsValue = totalSavingsValue;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceSummaryViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout attaches straight to the parent, as a merge layout must, so the parent cannot
        // be null.
        inflater.inflate(R.layout.price_summary_view, parent);
        // The lookups run across the whole parent, so the first descendant with each id is the one
        // bound.
        return new PriceSummaryViewBinding(parent, ViewBindings.findChildViewById(parent, R.id.products_price), ViewBindings.findChildViewById(parent, R.id.delivery_bills_layout), ViewBindings.findChildViewById(parent, R.id.discounts_view), ViewBindings.findChildViewById(parent, R.id.total_price_layout), ViewBindings.findChildViewById(parent, R.id.total_label), ViewBindings.findChildViewById(parent, R.id.total_value), ViewBindings.findChildViewById(parent, R.id.total_savings_layout), ViewBindings.findChildViewById(parent, R.id.total_savings_value), ViewBindings.findChildViewById(parent, R.id.footer_text));
    }
}
