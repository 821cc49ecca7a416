/*
 * Holds the views of an inflated item_coupon_transaction row: inflate builds the tree and hands it
 * to bind, which casts the root to LinearLayout and finds the icon and four text views by their
 * ids, passing them to the constructor in declaration order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binds item_coupon_transaction: a wallet transaction's icon, type, date, amount and status. */
public final class ItemCouponTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pendingText;

    @NonNull
    public final TextView statusText;

    /**
     * Only stores; the parameter order matches the lookup order in bind, so a new view needs a
     * field, a parameter and a lookup at the same position.
     */
    private ItemCouponTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView typeText, @NonNull TextView dateText, @NonNull TextView pendingText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.icon = icon;
        this.typeText = typeText;
        this.dateText = dateText;
        this.pendingText = pendingText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root takes the parent's layout params without being
        // added; the check below adds it when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponTransactionBinding bind(@NonNull View rootView) {
        return new ItemCouponTransactionBinding((LinearLayout) rootView, ViewBindings.findChildViewById(rootView, R.id.icon), ViewBindings.findChildViewById(rootView, R.id.type_text), ViewBindings.findChildViewById(rootView, R.id.date_text), ViewBindings.findChildViewById(rootView, R.id.pending_text), ViewBindings.findChildViewById(rootView, R.id.status_text));
    }
}
