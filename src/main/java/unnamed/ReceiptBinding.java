/*
 * View binding for the view_receipt_line layout. inflate inflates the layout, optionally attaches
 * it to the parent and then calls bind. bind finds the five required child views by ID and wraps
 * them, with the root cast to LinearLayout. If any child is absent, bind throws a
 * NullPointerException that names the first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolix.client.presentation.components.receipt.ReceiptTextView;

public final class ReceiptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ReceiptTextView nameView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ReceiptTextView priceView;

    @NonNull
    public final ReceiptTextView quantityView;

    @NonNull
    public final ReceiptTextView totalView;

    public ReceiptBinding(@NonNull LinearLayout rootView, @NonNull ReceiptTextView nameView,
            @NonNull ImageView iconView, @NonNull ReceiptTextView priceView,
            @NonNull ReceiptTextView quantityView, @NonNull ReceiptTextView totalView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.totalView = totalView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, so it can be bound directly; attaching is done by hand below.
        View root = inflater.inflate(R.layout.view_receipt_line, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the code after the labeled block can report
        // which view was missing.
        int id;
        // Lookups run in the order name, icon, price, quantity, total, and each break leaves id
        // set to the failed lookup. For example, a missing priceView exits here with id equal to
        // R.id.priceView, and the later lookups never run.
        missingId: {
            id = R.id.nameView;
            ReceiptTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.priceView;
            ReceiptTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.quantityView;
            ReceiptTextView quantityView = ViewBindings.findChildViewById(rootView, id);
            if (quantityView == null) {
                break missingId;
            }

            id = R.id.totalView;
            ReceiptTextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ReceiptBinding((LinearLayout) rootView, nameView, iconView, priceView,
                    quantityView, totalView);
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
