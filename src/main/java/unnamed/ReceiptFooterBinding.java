/*
 * Inflates or binds item_receipt_footer and looks up its eight views below the LinearLayout root:
 * the payment method, driver, products, promotions and savings rows, the delivery date and total
 * texts, and the deliveries layout. Both inflate overloads lead to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syvolix.client.presentation.components.receipt.ReceiptSummaryItem;
import com.syvolix.client.presentation.components.receipt.ReceiptTextView;

/**
 * Binds item_receipt_footer: the views of the receipt screen the code looks up.
 */
public final class ReceiptFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReceiptSummaryItem paymentMethod;

    @NonNull
    public final ReceiptSummaryItem driver;

    @NonNull
    public final TextView deliveryDate;

    @NonNull
    public final ReceiptSummaryItem products;

    /**
     * deliveries is typed as a LinearLayout, unlike the summary rows, so callers get its ViewGroup
     * methods for child views.
     */
    @NonNull
    public final LinearLayout deliveries;

    @NonNull
    public final ReceiptSummaryItem promotions;

    @NonNull
    public final ReceiptSummaryItem savings;

    @NonNull
    public final TextView total;

    /**
     * Parameters follow the order bind passes its lookups in; swapping two ReceiptSummaryItem or
     * two TextView arguments would still compile but wire the wrong view.
     */
    private ReceiptFooterBinding(@NonNull LinearLayout rootView, @NonNull ReceiptSummaryItem paymentMethod, @NonNull ReceiptSummaryItem driver, @NonNull TextView deliveryDate, @NonNull ReceiptSummaryItem products, @NonNull LinearLayout deliveries, @NonNull ReceiptSummaryItem promotions, @NonNull ReceiptSummaryItem savings, @NonNull TextView total) {
        this.rootView = rootView;
        this.paymentMethod = paymentMethod;
        this.driver = driver;
        this.deliveryDate = deliveryDate;
        this.products = products;
        this.deliveries = deliveries;
        this.promotions = promotions;
        this.savings = savings;
        this.total = total;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards makes bind receive the root, not the parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_receipt_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and its layout_ attributes are not resolved against
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptFooterBinding bind(@NonNull View rootView) {
        // The cast requires a LinearLayout root; each id is searched among the root's descendants.
        return new ReceiptFooterBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.payment_method), ViewBindings.findChildViewById(rootView, R.id.driver), ViewBindings.findChildViewById(rootView, R.id.delivery_date), ViewBindings.findChildViewById(rootView, R.id.products), ViewBindings.findChildViewById(rootView, R.id.deliveries), ViewBindings.findChildViewById(rootView, R.id.promotions), ViewBindings.findChildViewById(rootView, R.id.savings), ViewBindings.findChildViewById(rootView, R.id.total));
    }
}
