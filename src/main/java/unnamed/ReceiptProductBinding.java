/*
 * Holds the views of one receipt product row so a view holder can fill them without searching the
 * tree on every bind: ReceiptProductViewHolder writes the name, quantity, unit price and line
 * total into the four text views. Both inflate overloads end in bind, which casts the layout's
 * root and looks each id up once.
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
 * Binds item_receipt_product: the views of the receipt screen the code looks up.
 */
public final class ReceiptProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReceiptTextView nameView;

    @NonNull
    public final ReceiptTextView quantityView;

    @NonNull
    public final ReceiptTextView priceView;

    @NonNull
    public final ReceiptTextView totalView;

    private ReceiptProductBinding(@NonNull LinearLayout rootView, @NonNull ReceiptTextView nameView, @NonNull ReceiptTextView quantityView, @NonNull ReceiptTextView priceView, @NonNull ReceiptTextView totalView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.priceView = priceView;
        this.totalView = totalView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // the next step, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_receipt_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptProductBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ReceiptProductBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.nameView), ViewBindings.findChildViewById(rootView, R.id.quantityView), ViewBindings.findChildViewById(rootView, R.id.priceView), ViewBindings.findChildViewById(rootView, R.id.totalView));
    }
}
