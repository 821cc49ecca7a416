/*
 * Keeps the views of the cart_item layout: a receipt summary row as the header, the title text and
 * the retry button. Unlike bill_promotions, it has no separate bind step. inflate builds the
 * layout, attaches it if asked and looks up all three children by id at once. The root has to be a
 * LinearLayout for the cast to hold.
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

import com.google.android.material.button.MaterialButton;
import com.syvolix.client.presentation.components.receipt.ReceiptSummaryItem;

/**
 * Binds cart_item: a cart's header (its expected delivery), its title and the retry button.
 */
public final class CartItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReceiptSummaryItem header;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton retryButton;

    /**
     * Private, so a binding exists only through inflate, with views taken from one inflated tree.
     */
    private CartItemBinding(@NonNull LinearLayout rootView, @NonNull ReceiptSummaryItem header, @NonNull TextView titleText,
            @NonNull MaterialButton retryButton) {
        this.rootView = rootView;
        this.header = header;
        this.titleText = titleText;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. The addView on the next line needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cart_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new CartItemBinding((LinearLayout) root, ViewBindings.findChildViewById(root, R.id.header),
                ViewBindings.findChildViewById(root, R.id.title_text), ViewBindings.findChildViewById(root, R.id.retry_button));
    }
}
