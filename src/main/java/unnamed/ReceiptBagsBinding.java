/*
 * Inflates or binds item_receipt_bags, whose LinearLayout root holds the one view looked up here,
 * bags_text.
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
 * Binds item_receipt_bags: the views of the receipt screen the code looks up.
 */
public final class ReceiptBagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bagsText;

    /**
     * Built only by bind, so both views come from one inflated layout.
     */
    private ReceiptBagsBinding(@NonNull LinearLayout rootView, @NonNull TextView bagsText) {
        this.rootView = rootView;
        this.bagsText = bagsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptBagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards makes the inflated root, not the parent,
        // reach bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_receipt_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBagsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left detached and its layout_ attributes are not resolved against
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptBagsBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout; bags_text is searched below
        // the root, not on it.
        return new ReceiptBagsBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.bags_text));
    }
}
