/*
 * Inflates the rating prompt, whose root must be a LinearLayout, and keeps the single rate button,
 * found by id, next to that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_rating_pending: a delivered order not rated yet: rate it.
 */
public final class ItemRatingPendingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button rateButton;

    private ItemRatingPendingBinding(@NonNull LinearLayout rootView, @NonNull Button rateButton) {
        this.rootView = rootView;
        this.rateButton = rateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRatingPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so attaching happens at most once, in the check below.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_rating_pending, parent, false);
        // Attaches by hand only when asked and a parent exists.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The button is looked up below the root only and then stored beside it.
        return new ItemRatingPendingBinding(root, ViewBindings.findChildViewById(root, R.id.rate_button));
    }
}
